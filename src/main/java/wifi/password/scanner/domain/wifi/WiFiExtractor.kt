/*
 * Contract for turning raw string data into a WiFiConfig, or null.
 */
package wifi.password.scanner.domain.wifi

import wifi.password.scanner.domain.entity.wifi.WiFiConfig

interface WiFiExtractor {

    fun extract(data: String): WiFiConfig?

}
