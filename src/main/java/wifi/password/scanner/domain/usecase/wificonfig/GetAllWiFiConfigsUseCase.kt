/*
 * Loads every stored WiFiConfig through the repository as a parameterless UseCase. The resulting
 * list is wrapped in Success, and any thrown Exception is wrapped in Failure.
 */
package wifi.password.scanner.domain.usecase.wificonfig

import wifi.password.scanner.domain.common.Failure
import wifi.password.scanner.domain.common.Success
import wifi.password.scanner.domain.common.UseCase
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.domain.repository.WiFiConfigRepository

class GetAllWiFiConfigsUseCase(private val wifiConfigRepository: WiFiConfigRepository) :
    UseCase<MutableList<WiFiConfig>, UseCase.None>() {
    override suspend fun run(params: None) = try {
        // An empty list from the repository is still a Success, so callers check the list's
        // contents to tell whether any configs exist.
        Success(wifiConfigRepository.getAllWiFiConfigs())
    } catch (exception: Exception) {
        Failure(exception)
    }
}
