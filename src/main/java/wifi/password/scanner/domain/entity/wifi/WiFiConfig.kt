/*
 * Holds one Wi-Fi network's settings as a Serializable value; id defaults to 0, and the last four
 * fields default to null.
 */
package wifi.password.scanner.domain.entity.wifi

import java.io.Serializable

data class WiFiConfig(
    val id: Int = 0,
    val ssid: String?,
    val type: String?,
    val password: String?,
    val hidden: Boolean?,
    val bssid: String? = null,
    val eap: String? = null,
    val identity: String? = null,
    val anonymousIdentity: String? = null,
) : Serializable
