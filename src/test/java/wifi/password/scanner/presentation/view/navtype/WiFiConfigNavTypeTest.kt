/*
 * Checks that wiFiConfigNavType carries a WiFiConfig through a navigation route and through a
 * Bundle unchanged, and that null also survives the route.
 */
package wifi.password.scanner.presentation.view.navtype

import android.net.Uri
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wifi.password.scanner.domain.entity.wifi.WiFiConfig

@RunWith(RobolectricTestRunner::class)
class WiFiConfigNavTypeTest {

    /**
     * The slash, @ and space in these values are characters a route segment must carry encoded.
     */
    private val config = WiFiConfig(7, "Home/Guest", "WPA", "p@ss word", true, eap = "PEAP")

    /** The navigation library decodes a route segment before it hands it to parseValue. */
    private fun throughRoute(value: WiFiConfig?) = wiFiConfigNavType.parseValue(Uri.decode(wiFiConfigNavType.serializeValue(value)))

    @Test
    fun aConfigAndNullSurviveTheRoute() {
        assertEquals(config, throughRoute(config))
        // Null is serialized and parsed back as null.
        assertNull(throughRoute(null))
    }

    @Test
    fun aConfigSurvivesTheBundle() {
        val bundle = Bundle()
        wiFiConfigNavType.put(bundle, "config", config)
        assertEquals(config, wiFiConfigNavType.get(bundle, "config"))
    }
}
