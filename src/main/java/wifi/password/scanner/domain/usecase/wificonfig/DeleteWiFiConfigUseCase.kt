/*
 * Runs the repository's delete for one given WiFiConfig as a UseCase. The result comes back as an
 * Either, with failures carried as a Failure instead of being thrown.
 */
package wifi.password.scanner.domain.usecase.wificonfig

import wifi.password.scanner.domain.common.Either
import wifi.password.scanner.domain.common.Failure
import wifi.password.scanner.domain.common.Success
import wifi.password.scanner.domain.common.UseCase
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.domain.repository.WiFiConfigRepository

class DeleteWiFiConfigUseCase(private val wifiConfigRepository: WiFiConfigRepository) :
    UseCase<Boolean, WiFiConfig>() {
    /**
     * Success(false) and Failure are different outcomes: the first is the repository's own false
     * result, and the second is a thrown Exception.
     */
    override suspend fun run(params: WiFiConfig): Either<Exception, Boolean> = try {
        Success(wifiConfigRepository.deleteWiFiConfig(params))
    } catch (exception: Exception) {
        Failure(exception)
    }
}
