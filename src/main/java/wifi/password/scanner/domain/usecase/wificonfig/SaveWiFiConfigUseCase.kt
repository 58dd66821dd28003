/*
 * Saves a WiFiConfig through the repository as a UseCase. The saved value is wrapped in Success,
 * and any thrown Exception is wrapped in Failure.
 */
package wifi.password.scanner.domain.usecase.wificonfig

import wifi.password.scanner.domain.common.Failure
import wifi.password.scanner.domain.common.Success
import wifi.password.scanner.domain.common.UseCase
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.domain.repository.WiFiConfigRepository

class SaveWiFiConfigUseCase(private val wifiConfigRepository: WiFiConfigRepository) :
    UseCase<WiFiConfig, WiFiConfig>() {
    override suspend fun run(params: WiFiConfig) = try {
        // Success carries the WiFiConfig the repository returns rather than params, so callers
        // should use that returned value.
        Success(wifiConfigRepository.saveWiFiConfig(params))
    } catch (exception: Exception) {
        Failure(exception)
    }
}
