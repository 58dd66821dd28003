/*
 * Describes the destination that shows a WiFiConfig result. A config is serialized into the
 * route's path, the argument declared below lets the navigation graph parse it back with the same
 * nav type, and argsFrom recovers it from a Bundle or SavedStateHandle. Content then hands it to
 * ConfigurationResultScreen with the navigator.
 */
package wifi.password.scanner.presentation.view.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.presentation.view.navtype.wiFiConfigNavType
import wifi.password.scanner.presentation.view.result.ConfigurationResultScreen

object ConfigurationResultScreenDestination : TypedDestination<ConfigurationResultScreenDestination.NavArgs> {

    /**
     * Delegates to the config overload, so both entry points build the same route.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(config)
    }

    /**
     * Produces configuration_result_screen followed by a slash and the serialized config. That
     * last segment fills the {config} placeholder, so the serializer must match the argument's nav
     * type.
     */
    operator fun invoke(config: WiFiConfig): Direction {
        return Direction(
            "$baseRoute/${wiFiConfigNavType.serializeValue(config)}"
        )
    }

    override val baseRoute = "configuration_result_screen"

    // The serialized config is carried as a path segment
    override val route = "$baseRoute/{config}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("config") {
                type = wiFiConfigNavType
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (config) = navArgs
        ConfigurationResultScreen(navigator = destinationsNavigator, config = config)
    }

    /**
     * A null result is never defaulted. It throws instead, because the screen cannot be built
     * without a config.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            config = wiFiConfigNavType.safeGet(bundle, "config")
                ?: throw RuntimeException("'config' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Applies the same mandatory-config rule as the Bundle variant, reading from the saved state
     * instead.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            config = wiFiConfigNavType.get(savedStateHandle, "config")
                ?: throw RuntimeException("'config' argument is mandatory, but was not present!"),
        )
    }

    data class NavArgs(
        val config: WiFiConfig,
    )
}
