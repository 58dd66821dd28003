/*
 * Builds each WiFiConfig use case with the one repository passed to the constructor, so they all
 * read and write the same store.
 */
package wifi.password.scanner.domain.usecase.wificonfig

import wifi.password.scanner.domain.repository.WiFiConfigRepository

class WiFiConfigUseCaseFactory(private val repository: WiFiConfigRepository) {

    /**
     * Every call creates a new use case instance; nothing is cached or reused between calls.
     */
    fun getWiFiConfig() = GetWiFiConfigUseCase(repository)

    fun getAllWiFiConfigs() = GetAllWiFiConfigsUseCase(repository)

    fun saveWiFiConfig() = SaveWiFiConfigUseCase(repository)

    fun updateWiFiConfig() = UpdateWiFiConfigUseCase(repository)

    fun deleteWiFiConfig() = DeleteWiFiConfigUseCase(repository)

    fun deleteAllWiFiConfigs() = DeleteAllWiFiConfigsUseCase(repository)

}
