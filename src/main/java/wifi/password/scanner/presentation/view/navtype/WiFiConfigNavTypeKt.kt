@file:JvmName("WiFiConfigNavTypeKt")

package wifi.password.scanner.presentation.view.navtype

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer

/**
 * Top-level instance pairing this nav type with the library's default Serializable route
 * serializer.
 */
val wiFiConfigNavType = WiFiConfigNavType(DefaultSerializableNavTypeSerializer())
