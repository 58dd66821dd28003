/*
 * Declares the app's single root navigation graph, which lists the screen destinations and starts
 * at the splash screen.
 */
package wifi.password.scanner.presentation.view

import wifi.password.scanner.presentation.view.destinations.ConfigurationResultScreenDestination
import wifi.password.scanner.presentation.view.destinations.HistoryScreenDestination
import wifi.password.scanner.presentation.view.destinations.MoreScreenDestination
import wifi.password.scanner.presentation.view.destinations.NativeAdContainerDestination
import wifi.password.scanner.presentation.view.destinations.ScanWiFiScreenDestination
import wifi.password.scanner.presentation.view.destinations.SplashScreenDestination

object NavGraphs {

    /**
     * nestedNavGraphs keeps its empty default, so this graph is flat, and list order matters only
     * if two destinations share a route.
     */
    val root = NavGraph(
        route = "root",
        startRoute = SplashScreenDestination,
        destinations = listOf(
            NativeAdContainerDestination,
            HistoryScreenDestination,
            MoreScreenDestination,
            ConfigurationResultScreenDestination,
            ScanWiFiScreenDestination,
            SplashScreenDestination,
        )
    )
}
