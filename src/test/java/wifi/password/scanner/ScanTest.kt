/*
 * Drives whole scans through MainActivity under Robolectric. openScanner gives each test a fresh
 * locator and the camera permission, and scan feeds text to the scanner view's listener. Each test
 * then checks the screen, the scan counter in the user repository, the configs saved through the
 * use case factory, and whether a review was requested.
 */
package wifi.password.scanner

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import wifi.password.scanner.dependency.di
import wifi.password.scanner.domain.common.Success
import wifi.password.scanner.domain.common.UseCase
import wifi.password.scanner.presentation.view.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class ScanTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Reads the saved configs through the same use case the app uses; the cast throws, and so
     * fails the test, if the read is a Failure.
     */
    private fun savedSsids() = runBlocking {
        (di().wifiConfigUseCaseFactory().getAllWiFiConfigs().execute(UseCase.None) as Success).success.map { it.ssid }
    }

    /**
     * A review request shows only as a PlayCore log line containing requestInAppReview.
     */
    private fun reviewRequested() = ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg }

    @Test
    fun aWiFiCodeIsCountedSavedAndOpensItsResultAfterTheInterstitial() {
        rule.openScanner()

        rule.scan("WIFI:S:Home;T:WPA;P:secret;H:false;;")

        rule.waitForText("Home")
        // The password appears twice on the result screen.
        rule.onAllNodesWithText("secret").assertCountEquals(2)
        rule.onNodeWithText("WPA").assertExists()
        // H:false is shown as NO, and H:true as YES in the next test.
        rule.onNodeWithText("NO").assertExists()
        assertEquals(1, di().userRepository().getScanCounter())
        assertEquals(listOf("Home"), savedSsids())
        assertFalse(reviewRequested())
    }

    @Test
    fun whenTheRatePromptIsDueTheResultOpensAtOnceAndRequestsAReview() {
        // The counter starts at 1 and this scan makes it 2, an even count, so the rate prompt is
        // due.
        rule.openScanner(scanCounter = 1)

        rule.scan("WIFI:S:Office;T:WEP;P:pass;H:true;;")

        rule.waitForText("Office")
        rule.onNodeWithText("YES").assertExists()
        assertEquals(2, di().userRepository().getScanCounter())
        // The review flow is requested from the Play Store, which this host lacks: nothing is recorded.
        assertTrue(reviewRequested())
        assertFalse(di().userRepository().isReviewed())
    }

    @Test
    fun aCodeWithoutPasswordShowsTheInvalidScreenAndScanAgainReadsTheNextCode() {
        rule.openScanner()

        rule.scan("WIFI:S:Cafe;T:nopass;;")

        rule.waitForText(rule.activity.getString(R.string.qr_code_invalid))
        rule.onNodeWithText("WIFI:S:Cafe;T:nopass;;").assertExists()
        // A code without a password is neither counted nor saved.
        assertEquals(0, di().userRepository().getScanCounter())
        assertEquals(emptyList<String>(), savedSsids())

        rule.onNodeWithText(rule.activity.getString(R.string.scan_again)).performClick()
        rule.waitForIdle()
        rule.onNodeWithText(rule.activity.getString(R.string.qr_code_invalid)).assertDoesNotExist()

        // A second code is read after Scan again, so the scanner listens once more.
        rule.scan("WIFI:S:Home;T:WPA;P:secret;;")
        rule.waitForText("secret")
    }
}
