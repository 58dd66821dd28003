/*
 * Adapts Compose Destinations helpers to the app's TypedDestination type by casting their results.
 * This gives accessors for the start destination, a back stack entry's destination and the
 * current-destination flow. The deprecated members keep older call sites compiling and forward to
 * the same casts, some resolving against NavGraphs.root by default.
 */
package wifi.password.scanner.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.startDestination as specStartDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import wifi.password.scanner.presentation.view.destinations.TypedDestination

/**
 * The cast throws ClassCastException if the start destination is not a TypedDestination.
 */
val Route.startAppDestination: TypedDestination<*> get() = specStartDestination as TypedDestination<*>

fun NavBackStackEntry.appDestination(): TypedDestination<*> = destination() as TypedDestination<*>

/**
 * Each emission is cast inside map, so a non-TypedDestination fails only when the flow is
 * collected.
 */
val NavController.appCurrentDestinationFlow: Flow<TypedDestination<*>> get() =
    currentDestinationFlow.map { it as TypedDestination<*> }

@Composable
fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> {
    // The state starts as null until the flow's first emission arrives, so callers must handle a
    // null destination.
    return appCurrentDestinationFlow.collectAsState(null)
}

@Deprecated(
    "Api will be removed! Use `startAppDestination` instead.",
    ReplaceWith("startAppDestination")
)
val Route.startDestination: TypedDestination<*>
    get() = specStartDestination as TypedDestination<*>

@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    ReplaceWith("appDestination()")
)
val NavBackStackEntry.navDestination: TypedDestination<*>
    get() = appDestination()

@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    ReplaceWith("appDestination")
)
/**
 * Unlike appDestination(), this resolves against an explicit graph, which defaults to
 * NavGraphs.root.
 */
fun NavBackStackEntry.navDestination(navGraph: NavGraph = NavGraphs.root): TypedDestination<*> =
    destination(navGraph) as TypedDestination<*>

@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    ReplaceWith("appDestination")
)
fun NavBackStackEntry.appDestination(navGraph: NavGraph = NavGraphs.root): TypedDestination<*> =
    destination(navGraph) as TypedDestination<*>
