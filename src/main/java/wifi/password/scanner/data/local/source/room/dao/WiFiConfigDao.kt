/*
 * Room data access for the WiFiConfigs table, with suspend calls to list rows, look one up by id,
 * insert, update, delete one row and clear all rows.
 */
package wifi.password.scanner.data.local.source.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import wifi.password.scanner.data.entity.WiFiConfigEntity

@Dao
interface WiFiConfigDao {

    /**
     * Rows come back highest id first.
     */
    @Query("SELECT * FROM WiFiConfigs  ORDER BY id Desc")
    suspend fun getAllWiFiConfigs(): List<WiFiConfigEntity>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM WiFiConfigs WHERE id = :id")
    suspend fun getById(id: Int): WiFiConfigEntity?

    @Insert()
    suspend fun insert(value: WiFiConfigEntity): Long

    @Update
    suspend fun update(wificonfig: WiFiConfigEntity)

    @Delete
    suspend fun delete(wificonfig: WiFiConfigEntity)

    @Query("DELETE FROM WiFiConfigs")
    suspend fun deleteAll()

}
