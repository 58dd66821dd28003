/*
 * Builds the app's root Compose UI: one navigation host for the given graph, with a bottom bar
 * drawn over it. The current back stack entry is observed as state, so each navigation re-runs the
 * check that decides whether the route gets the bar. Any destination of the graph can ask for the
 * hosting Activity, which is registered as a navigation dependency.
 */
package wifi.password.scanner.presentation.view.main

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import wifi.password.scanner.presentation.view.NavGraph
import wifi.password.scanner.presentation.view.common.theme.WiFiQRScannerTheme

object AppCore {

    /**
     * Hosts the whole app: the graph's screens, with the bottom bar over the tab screens (they
     * leave 65dp free at the bottom for it).
     */
    @Composable
    fun Content(rootDestination: NavGraph) {
        WiFiQRScannerTheme {
            val navController = rememberNavController()
            // The cast throws ClassCastException if the composition is not hosted in an Activity.
            val activity = LocalContext.current as Activity
            // Read as state, so every navigation recomposes this block and the bar check below
            // runs again.
            val backStackEntry by navController.currentBackStackEntryAsState()

            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // dependency(activity) lets a destination take the Activity as a parameter, as
                    // the native ad destination does in ScreensTest.
                    DestinationsNavHost(
                        navGraph = rootDestination,
                        navController = navController,
                        dependenciesContainerBuilder = {
                            dependency(activity)
                        }
                    )
                    // Before the back stack has an entry, the route is null and is passed on as an
                    // empty string. The bar comes after the host in the Box, so it is drawn on top
                    // of the screen.
                    if (shouldShowBottomBar(backStackEntry?.destination?.route.orEmpty())) {
                        HomeBottomBar(
                            navController = navController,
                            modifier = Modifier.align(Alignment.BottomCenter)
                        )
                    }
                }
            }
        }
    }
}
