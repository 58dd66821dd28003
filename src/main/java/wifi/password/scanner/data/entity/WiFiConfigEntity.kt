package wifi.password.scanner.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved Wi-Fi configuration; internalId 0 lets Room assign the next id on insert.
 */
@Entity(tableName = "WiFiConfigs")
data class WiFiConfigEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val internalId: Int = 0,
    val ssid: String?,
    val type: String?,
    val password: String?,
    val isHidden: Boolean?,
    val bssid: String?,
    val eap: String?,
    val identity: String?,
    val anonymousIdentity: String?,
)
