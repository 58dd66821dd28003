/*
 * Runs a repository update of a WiFiConfig and returns its Boolean result as Success, or any
 * Exception the repository throws as Failure, so callers never see the exception thrown.
 */
package wifi.password.scanner.domain.usecase.wificonfig

import wifi.password.scanner.domain.common.Either
import wifi.password.scanner.domain.common.Failure
import wifi.password.scanner.domain.common.Success
import wifi.password.scanner.domain.common.UseCase
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.domain.repository.WiFiConfigRepository

class UpdateWiFiConfigUseCase(
    private val wifiConfigRepository: WiFiConfigRepository
) : UseCase<Boolean, WiFiConfig>() {

    override suspend fun run(params: WiFiConfig): Either<Exception, Boolean> {
        return try {
            Success(wifiConfigRepository.updateWiFiConfig(params))
        } catch (exception: Exception) {
            // Only Exception subclasses are caught here; Errors such as OutOfMemoryError still
            // propagate to the caller.
            Failure(exception)
        }
    }

}
