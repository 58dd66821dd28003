package wifi.password.scanner

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wifi.password.scanner.presentation.view.main.MainActivity

/**
 * Not a test: the README's start command. Launches MainActivity under Robolectric, waits past the
 * splash and prints what the screen it reaches shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.mainClock.advanceTimeBy(4_100)
        println(rule.onRoot(useUnmergedTree = true).printToString())
    }
}
