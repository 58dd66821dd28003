/*
 * Looks up one WiFiConfig by its integer id through the repository. The result is wrapped in
 * Success, or in Failure if an Exception is thrown.
 */
package wifi.password.scanner.domain.usecase.wificonfig

import wifi.password.scanner.domain.common.Failure
import wifi.password.scanner.domain.common.Success
import wifi.password.scanner.domain.common.UseCase
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.domain.repository.WiFiConfigRepository

class GetWiFiConfigUseCase(private val wifiConfigRepository: WiFiConfigRepository) :
    UseCase<WiFiConfig?, Int>() {
    override suspend fun run(params: Int) = try {
        // A null lookup result becomes Success(null) rather than Failure, so callers must check
        // the value itself for absence.
        Success(wifiConfigRepository.getWiFiConfigById(params))
    } catch (exception: Exception) {
        Failure(exception)
    }
}
