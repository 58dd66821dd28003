/*
 * Starts the Compose UI by handing the root navigation graph to AppCore.Content. It also offers a
 * check for whether a route string belongs to one of the three bottom bar screens.
 */
package wifi.password.scanner.presentation.view.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import wifi.password.scanner.presentation.view.NavGraphs
import wifi.password.scanner.presentation.view.destinations.HistoryScreenDestination
import wifi.password.scanner.presentation.view.destinations.MoreScreenDestination
import wifi.password.scanner.presentation.view.destinations.ScanWiFiScreenDestination

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(
            content = {
                AppCore.Content(rootDestination = NavGraphs.root)
            }
        )
    }
}

/**
 * Compares against the same three routes that BottomBarDestination uses, so a new tab must be
 * added here too.
 */
internal fun shouldShowBottomBar(destination: String): Boolean =
    destination == MoreScreenDestination.route ||
    destination == HistoryScreenDestination.route ||
    destination == ScanWiFiScreenDestination.route
