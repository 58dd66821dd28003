/*
 * Registers the splash screen under a fixed, argument-free route. invoke returns the object itself
 * as the direction, and Content renders SplashScreen, passing the navigator so it can move on.
 */
package wifi.password.scanner.presentation.view.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import kotlin.Unit
import wifi.password.scanner.presentation.view.splash.SplashScreen

object SplashScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "splash_screen"

    /**
     * No arguments are carried, so the route equals the base route.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SplashScreen(
            navigator = destinationsNavigator
        )
    }
}
