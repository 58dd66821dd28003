/*
 * Checks the first launch under Robolectric. The app name shows on the splash. Once the test clock
 * moves past the splash, that name is gone and the three tabs are present by content description.
 * The scanner, lacking the camera permission, has asked for it.
 */
package wifi.password.scanner

import android.Manifest
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wifi.password.scanner.presentation.view.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun splashShowsTheAppNameThenOpensTheScannerWithTheBottomBar() {
        rule.onNodeWithText(rule.activity.getString(R.string.app_name)).assertExists()

        // The rule's main clock drives Compose time, so the splash delay passes without real
        // waiting.
        rule.mainClock.advanceTimeBy(4_100)

        rule.onNodeWithText(rule.activity.getString(R.string.app_name)).assertDoesNotExist()
        rule.onNodeWithContentDescription("Scanner").assertExists()
        rule.onNodeWithContentDescription("History").assertExists()
        rule.onNodeWithContentDescription("More").assertExists()
        // Without the camera permission the scanner asks for it.
        assertArrayEquals(
            arrayOf(Manifest.permission.CAMERA),
            shadowOf(rule.activity).lastRequestedPermission.requestedPermissions
        )
    }
}
