/*
 * Walks the screens around a scan through MainActivity under Robolectric: the result screen's
 * sharing and both ways back, the history order and opening an entry, and the More tab's outgoing
 * intents. It also covers back handling across tabs and a native ad destination started directly.
 * Started activities are read back from Robolectric's shadow of the activity instead of being
 * launched. Ad containers are found by walking the view tree under the content view.
 */
package wifi.password.scanner

import android.content.Intent
import androidx.activity.compose.setContent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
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
import org.robolectric.Shadows.shadowOf
import wifi.password.scanner.dependency.di
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.presentation.view.NavGraphs
import wifi.password.scanner.presentation.view.destinations.NativeAdContainerDestination
import wifi.password.scanner.presentation.view.main.AppCore
import wifi.password.scanner.presentation.view.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = rule.activity.getString(id)

    /**
     * Back goes through the activity's OnBackPressedDispatcher on the UI thread, the same path as
     * a system back, then waits for Compose to settle.
     */
    private fun pressBack() {
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    /**
     * Robolectric records started activities instead of launching them; each call takes the next
     * recorded intent in order.
     */
    private fun nextStarted(): Intent = shadowOf(rule.activity).nextStartedActivity

    /**
     * The scanner counts as shown when the result title is gone and the Scanner tab is back, since
     * that tab is part of the bottom bar.
     */
    private fun assertOnScanner() {
        rule.onNodeWithText(text(R.string.scan_result)).assertDoesNotExist()
        rule.onNodeWithContentDescription("Scanner").assertExists()
    }

    @Test
    fun theResultSharesThePasswordAndBothBackWaysReturnToTheScanner() {
        rule.openScanner()
        rule.scan("WIFI:S:Home;T:WPA;P:secret;;")
        rule.waitForText(text(R.string.scan_result))
        // The result route has no bottom bar, so the Scanner tab is gone.
        rule.onNodeWithContentDescription("Scanner").assertDoesNotExist()
        // The result screen holds exactly one ad container.
        assertEquals(1, adContainers().size)

        rule.onNodeWithText(text(R.string.share_password)).performClick()
        val chooser = nextStarted()
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(text(R.string.share_password_via), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("secret", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(text(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT))

        // The icon described as Left, and later the system back, must each return to the scanner.
        rule.onNodeWithContentDescription("Left").performClick()
        rule.waitForIdle()
        assertOnScanner()

        // The same code is scanned again to reach the result screen a second time.
        rule.scan("WIFI:S:Home;T:WPA;P:secret;;")
        rule.waitForText(text(R.string.scan_result))
        pressBack()
        assertOnScanner()
    }

    @Test
    fun historyListsSavedConfigsNewestFirstAndOpensOne() {
        rule.openScanner()
        rule.onNodeWithContentDescription("History").performClick()
        // A fresh locator has no saved configs, so history shows its empty text.
        rule.waitForText(text(R.string.empty_history))

        // Configs are saved while the scanner is shown, and history is then reopened to list them.
        pressBack()
        runBlocking {
            val save = di().wifiConfigUseCaseFactory().saveWiFiConfig()
            // Office is saved after Home, so newest first puts it above Home, with a smaller top
            // edge.
            save.execute(WiFiConfig(ssid = "Home", type = "WPA", password = "secret", hidden = false))
            save.execute(WiFiConfig(ssid = "Office", type = "WEP", password = "pass", hidden = true))
        }
        rule.onNodeWithContentDescription("History").performClick()
        rule.waitForText("Office")
        val office = rule.onNodeWithText("Office").fetchSemanticsNode().boundsInRoot.top
        val home = rule.onNodeWithText("Home").fetchSemanticsNode().boundsInRoot.top
        assertTrue(office < home)
        rule.onNodeWithText("WEP").assertExists()

        // Clicking a row's password opens that config's result; its hidden flag true shows as YES.
        rule.onNodeWithText("pass").performClick()
        rule.waitForText(text(R.string.scan_result))
        rule.onNodeWithText("YES").assertExists()
    }

    @Test
    fun moreOpensThePrivacyPolicySharesAndRatesTheApp() {
        // The share text and the rate intent both carry this store page.
        val storePage = "https://play.google.com/store/apps/details?id=com.qr.code.wifi.password.scanner"
        rule.openScanner()
        rule.onNodeWithContentDescription("More").performClick()
        rule.waitForIdle()
        // The banner sits under the items, not over the title.
        val bannerTop = IntArray(2).also { adContainers().single().getLocationInWindow(it) }[1]
        // getLocationInWindow gives window coordinates, so they can be compared with the Compose
        // node's window bounds.
        assertTrue(bannerTop >= rule.onNodeWithText(text(R.string.rate)).fetchSemanticsNode().boundsInWindow.bottom)

        rule.onNodeWithText(text(R.string.privacy_policy)).performClick()
        // Each click starts one activity, which is read back in order.
        nextStarted().also {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(text(R.string.privacy_policy_url), it.dataString)
        }

        rule.onNodeWithText(text(R.string.share)).performClick()
        nextStarted().also {
            assertEquals(text(R.string.message_share_via), it.getCharSequenceExtra(Intent.EXTRA_TITLE))
            val send = it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(storePage, send.getStringExtra(Intent.EXTRA_TEXT))
        }

        rule.onNodeWithText(text(R.string.rate)).performClick()
        nextStarted().also {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(storePage, it.dataString)
        }
    }

    @Test
    fun backOnAnotherTabGoesToTheScannerAndBackOnTheScannerCloses() {
        rule.openScanner()
        // Each tab is opened from the scanner and left with back, which must land on the scanner,
        // where neither tab's text shows.
        for (tab in listOf("More", "History")) {
            rule.onNodeWithContentDescription(tab).performClick()
            rule.waitForIdle()
            rule.onNodeWithText(text(if (tab == "More") R.string.privacy_policy else R.string.menu_history)).assertExists()
            pressBack()
            rule.onNodeWithText(text(R.string.privacy_policy)).assertDoesNotExist()
            rule.onNodeWithText(text(R.string.menu_history)).assertDoesNotExist()
        }
        assertFalse(rule.activity.isFinishing)

        // Back on the scanner tab finishes the activity.
        pressBack()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun theNativeAdDestinationGetsTheActivityFromAppCore() {
        // Replaces the activity's content with a host that starts at the native ad destination,
        // which needs the Activity that AppCore registers.
        rule.runOnUiThread {
            rule.activity.setContent { AppCore.Content(NavGraphs.root.copy(startRoute = NativeAdContainerDestination)) }
        }

        rule.onNodeWithContentDescription("Scanner").assertDoesNotExist()
        // No bottom bar shows, and the destination placed its single ad container.
        assertEquals(1, adContainers().size)
    }

    /** The ad stand-in's containers: the app's only plain FrameLayouts below the content view. */
    private fun adContainers(view: View = rule.activity.findViewById(android.R.id.content)): List<View> =
        (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { i ->
            val child = (view as ViewGroup).getChildAt(i)
            // Only views whose class is exactly FrameLayout match, not subclasses; the walk still
            // goes into every child.
            listOfNotNull(child.takeIf { it.javaClass == FrameLayout::class.java }) + adContainers(child)
        }
}
