/*
 * Converts WiFi configurations between the stored entity and the domain model in both directions,
 * copying the same nine values so either shape can be rebuilt from the other.
 */
package wifi.password.scanner.data.entity.mapper

import wifi.password.scanner.data.entity.WiFiConfigEntity
import wifi.password.scanner.domain.entity.wifi.WiFiConfig

/**
 * Only two fields change name here: internalId becomes id and isHidden becomes hidden; all other
 * values pass through unchanged.
 */
fun WiFiConfigEntity.toDomain(): WiFiConfig {
    return WiFiConfig(
        id = internalId,
        ssid = ssid,
        type = type,
        password = password,
        hidden = isHidden,
        bssid = bssid,
        eap = eap,
        identity = identity,
        anonymousIdentity = anonymousIdentity
    )
}

fun WiFiConfig.toDataEntity(): WiFiConfigEntity {
    return WiFiConfigEntity(
        internalId = id,
        ssid = ssid,
        type = type,
        password = password,
        isHidden = hidden,
        bssid = bssid,
        eap = eap,
        identity = identity,
        anonymousIdentity = anonymousIdentity
    )
}
