package wifi.password.scanner.device.wifi

import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.domain.wifi.WiFiExtractor

class AndroidWiFiExtractor : WiFiExtractor {

    override fun extract(data: String): WiFiConfig {
        // Matches the fields of a WIFI: QR payload, each one optional and in any order
        val regex =
            Regex("(?:S:(.*?);|T:(.*?);|P:(.*?);|H:(.*?);|BSSID:(.*?);|EAP:(.*?);|IDENTITY:(.*?);|ANONYMOUS_IDENTITY:(.*?);)*;")

        // For example, "WIFI:S:Home;T:WPA;P:pw;;" gives ssid Home, type WPA and password pw, and
        // every other field null. Each field lands in its own group whatever its place.
        val matchResult = regex.find(data)

        return if (matchResult != null) {
            val ssid = matchResult.groups[1]?.value
            val encryptionType = matchResult.groups[2]?.value
            val password = matchResult.groups[3]?.value
            // Null unless the value is exactly "true" or "false".
            val isHidden = matchResult.groups[4]?.value?.toBooleanStrictOrNull()
            val bssid = matchResult.groups[5]?.value
            val eap = matchResult.groups[6]?.value
            val identity = matchResult.groups[7]?.value
            val anonymousIdentity = matchResult.groups[8]?.value

            WiFiConfig(
                0,
                ssid,
                encryptionType,
                password,
                isHidden,
                bssid,
                eap,
                identity,
                anonymousIdentity
            )
        } else {
            // Only reached when data has no ";". Any ";" matches, possibly with every field null.
            WiFiConfig(0, null, null, null, null)
        }
    }
}
