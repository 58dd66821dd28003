/*
 * Declares suspending operations to create, read, update and delete stored WiFiConfig values. The
 * delete, update and delete-all calls report their outcome as a Boolean.
 */
package wifi.password.scanner.domain.repository

import wifi.password.scanner.domain.entity.wifi.WiFiConfig

interface WiFiConfigRepository {
    suspend fun getAllWiFiConfigs(): MutableList<WiFiConfig>
    suspend fun getWiFiConfigById(id: Int): WiFiConfig?
    suspend fun saveWiFiConfig(wificonfig: WiFiConfig): WiFiConfig
    suspend fun deleteWiFiConfig(wificonfig: WiFiConfig): Boolean
    suspend fun updateWiFiConfig(wificonfig: WiFiConfig): Boolean
    suspend fun deleteAllWiFiConfigs(): Boolean
}
