/*
 * Registers the "more" screen without arguments under a fixed route. invoke hands back the object
 * itself as the direction, and Content shows MoreScreen with the navigator for further moves.
 */
package wifi.password.scanner.presentation.view.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import kotlin.Unit
import wifi.password.scanner.presentation.view.more.MoreScreen

object MoreScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "more_screen"

    /**
     * With no arguments, the route is just the base route.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MoreScreen(
            navigator = destinationsNavigator
        )
    }
}
