/*
 * Registers the Wi-Fi scanning screen as an argument-free destination. invoke returns the object
 * itself as the direction, and Content renders ScanWiFiScreen with the navigator.
 */
package wifi.password.scanner.presentation.view.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import kotlin.Unit
import wifi.password.scanner.presentation.view.scanner.ScanWiFiScreen

object ScanWiFiScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    /**
     * The graph matches on route strings, so this base route must stay distinct from those of the
     * other destinations.
     */
    override val baseRoute = "scan_wi_fi_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ScanWiFiScreen(
            navigator = destinationsNavigator
        )
    }
}
