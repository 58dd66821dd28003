/*
 * Registers the history screen as an argument-free destination under a fixed route. invoke returns
 * the object itself as the direction, and Content renders HistoryScreen with this destination's
 * navigator.
 */
package wifi.password.scanner.presentation.view.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import kotlin.Unit
import wifi.password.scanner.presentation.view.history.HistoryScreen

object HistoryScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "history_screen"

    /**
     * The route has no placeholders, so it equals the base route.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        HistoryScreen(
            navigator = destinationsNavigator
        )
    }
}
