/*
 * Describes a Compose Destinations navigation graph and indexes its destinations by route string
 * for lookup.
 */
package wifi.password.scanner.presentation.view

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import wifi.password.scanner.presentation.view.destinations.TypedDestination

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations : List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList()
): NavGraphSpec {
    /**
     * associateBy keeps the last destination when two share a route, so an earlier one is silently
     * dropped.
     */
    override val destinationsByRoute: Map<String, TypedDestination<*>> =
        destinations.associateBy { it.route }
}
