/*
 * Lists the three bottom bar tabs, pairing each screen route with its icon drawable and label
 * string. HomeBottomBar iterates the entries in this order, so More is leftmost and History
 * rightmost.
 */
package wifi.password.scanner.presentation.view.main

import androidx.annotation.StringRes
import com.ramcosta.composedestinations.spec.Route
import wifi.password.scanner.R
import wifi.password.scanner.presentation.view.destinations.HistoryScreenDestination
import wifi.password.scanner.presentation.view.destinations.MoreScreenDestination
import wifi.password.scanner.presentation.view.destinations.ScanWiFiScreenDestination

enum class BottomBarDestination(
    val direction: Route,
    val icon: Int,
    @StringRes val label: Int,
) {
    More(MoreScreenDestination, R.drawable.menu_more, R.string.menu_more),
    Scanner(ScanWiFiScreenDestination, R.drawable.menu_scanner, R.string.menu_scanner),
    History(HistoryScreenDestination, R.drawable.menu_history, R.string.menu_history)
}
