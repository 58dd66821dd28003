/*
 * Wraps the repository's delete-all call as a UseCase that takes no parameters. Its Boolean
 * becomes a Success, and any thrown Exception becomes a Failure.
 */
package wifi.password.scanner.domain.usecase.wificonfig

import wifi.password.scanner.domain.common.Failure
import wifi.password.scanner.domain.common.Success
import wifi.password.scanner.domain.common.UseCase
import wifi.password.scanner.domain.repository.WiFiConfigRepository

class DeleteAllWiFiConfigsUseCase(private val wifiConfigRepository: WiFiConfigRepository) :
    UseCase<Boolean, UseCase.None>() {
    /**
     * Only Exception subclasses are caught here, so other Throwables such as Errors still reach
     * the caller.
     */
    override suspend fun run(params: None) = try {
        Success(wifiConfigRepository.deleteAllWiFiConfigs())
    } catch (exception: Exception) {
        Failure(exception)
    }
}
