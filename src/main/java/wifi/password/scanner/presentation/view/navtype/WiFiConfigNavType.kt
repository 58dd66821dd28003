/*
 * Lets a nullable WiFiConfig travel as a navigation argument. In a Bundle or SavedStateHandle it
 * is stored as a Serializable. In a route string it is converted by the injected serializer and
 * then URL-encoded, while null is written as a fixed marker string.
 */
package wifi.password.scanner.presentation.view.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import java.io.Serializable
import wifi.password.scanner.domain.entity.wifi.WiFiConfig

class WiFiConfigNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<WiFiConfig?>() {

    override fun get(bundle: Bundle, key: String): WiFiConfig? =
        bundle.getSerializable(key) as WiFiConfig?

    override fun put(bundle: Bundle, key: String, value: WiFiConfig?) {
        bundle.putSerializable(key, value)
    }

    /**
     * A route value equal to the null marker yields null without deserializing. Any other string
     * is deserialized and cast to WiFiConfig, so a value of another type throws
     * ClassCastException.
     */
    override fun parseValue(value: String): WiFiConfig? =
        if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.fromRouteString(value) as WiFiConfig
        }

    override fun serializeValue(value: WiFiConfig?): String {
        return value?.let { encodeForRoute(stringSerializer.toRouteString(it)) }
            ?: "%02null%03"
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): WiFiConfig? {
        return savedStateHandle[key]
    }
}

/**
 * Shared instance built with the library's default Serializable-to-string serializer.
 */
val wiFiConfigNavType = WiFiConfigNavType(DefaultSerializableNavTypeSerializer())
