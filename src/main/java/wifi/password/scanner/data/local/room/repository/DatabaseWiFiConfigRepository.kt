/*
 * Implements WiFiConfigRepository over a Room DAO, mapping each domain config to its entity before
 * a DAO call and each returned entity back to the domain. Results come straight from the DAO; the
 * three Boolean methods report true once their DAO call returns.
 */
package wifi.password.scanner.data.local.room.repository

import wifi.password.scanner.data.entity.mapper.toDataEntity
import wifi.password.scanner.data.entity.mapper.toDomain
import wifi.password.scanner.data.local.source.room.dao.WiFiConfigDao
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.domain.repository.WiFiConfigRepository

class DatabaseWiFiConfigRepository(private val wifiConfigDao: WiFiConfigDao) : WiFiConfigRepository {

    override suspend fun getWiFiConfigById(id: Int): WiFiConfig? {
        // Returns null when the DAO finds no row for this id.
        return wifiConfigDao.getById(id)?.toDomain()
    }

    override suspend fun getAllWiFiConfigs(): MutableList<WiFiConfig> {
        // Maps every row; an empty table gives an empty mutable list.
        return wifiConfigDao.getAllWiFiConfigs().map { it.toDomain() }.toMutableList()
    }

    override suspend fun saveWiFiConfig(wificonfig: WiFiConfig): WiFiConfig {
        // The Long row id from insert is narrowed to Int and set on a copy, so the caller receives
        // a new config with the id and the argument keeps its old id.
        return wificonfig.copy(id = wifiConfigDao.insert(wificonfig.toDataEntity()).toInt())
    }

    override suspend fun updateWiFiConfig(wificonfig: WiFiConfig): Boolean {
        wifiConfigDao.update(wificonfig.toDataEntity())
        // True is returned after any DAO call that returns; an exception from the DAO propagates
        // instead.
        return true
    }

    override suspend fun deleteWiFiConfig(wificonfig: WiFiConfig): Boolean {
        wifiConfigDao.delete(wificonfig.toDataEntity())
        return true
    }

    override suspend fun deleteAllWiFiConfigs(): Boolean {
        wifiConfigDao.deleteAll()
        return true
    }
}
