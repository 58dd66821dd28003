/*
 * Checks how AndroidWiFiExtractor splits WIFI: text into WiFiConfig fields. Each key goes to its
 * own field whatever the order, and absent keys stay null. Hidden is set only from exactly true or
 * false. Every result keeps id 0.
 */
package wifi.password.scanner.device.wifi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import wifi.password.scanner.domain.entity.wifi.WiFiConfig

class AndroidWiFiExtractorTest {

    private val extractor = AndroidWiFiExtractor()

    @Test
    fun everyFieldInOrderLandsInItsOwnField() {
        assertEquals(
            WiFiConfig(0, "Home", "WPA2-EAP", "pw", true, "aa:bb", "PEAP", "me", "anon"),
            extractor.extract("WIFI:S:Home;T:WPA2-EAP;P:pw;H:true;BSSID:aa:bb;EAP:PEAP;IDENTITY:me;ANONYMOUS_IDENTITY:anon;;")
        )
    }

    @Test
    fun fieldsInAnotherOrderLandInTheirOwnFields() {
        assertEquals(
            WiFiConfig(0, "Home", "WPA", "pw", false, identity = "me"),
            extractor.extract("WIFI:T:WPA;IDENTITY:me;P:pw;S:Home;H:false;;")
        )
    }

    @Test
    fun missingFieldsAreNull() {
        assertEquals(WiFiConfig(0, "Home", null, "pw", null), extractor.extract("WIFI:S:Home;P:pw;;"))
        // The nopass type comes with no P: key, so the password is null.
        assertNull(extractor.extract("WIFI:S:Cafe;T:nopass;;").password)
    }

    @Test
    fun hiddenIsOnlyReadFromExactlyTrueOrFalse() {
        assertEquals(true, extractor.extract("WIFI:S:a;P:b;H:true;;").hidden)
        assertEquals(false, extractor.extract("WIFI:S:a;P:b;H:false;;").hidden)
        assertNull(extractor.extract("WIFI:S:a;P:b;H:yes;;").hidden)
    }

    @Test
    fun textWithoutSemicolonGivesAnEmptyConfig() {
        // Text with no semicolon gives id 0 with every field null instead of an exception.
        assertEquals(WiFiConfig(0, null, null, null, null), extractor.extract("hello"))
    }
}
