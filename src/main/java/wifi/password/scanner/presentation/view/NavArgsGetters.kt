/*
 * Resolves typed navigation arguments from either a SavedStateHandle or a back stack entry. It
 * matches the requested class against the known argument classes and delegates to that
 * destination's argsFrom.
 */
package wifi.password.scanner.presentation.view

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import wifi.password.scanner.presentation.view.destinations.ConfigurationResultScreenDestination

inline fun <reified T> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)

inline fun <reified T> NavBackStackEntry.navArgs(): T = navArgs(T::class.java, this)

@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    // Only ConfigurationResultScreenDestination.NavArgs is recognised, and any other class throws
    // IllegalStateException.
    return when (argsClass) {
        ConfigurationResultScreenDestination.NavArgs::class.java ->
            ConfigurationResultScreenDestination.argsFrom(argsContainer) as T

        else -> throw IllegalStateException(
            "Class $argsClass is not a navigation arguments class!"
        )
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
    // Mirrors the SavedStateHandle overload, so a new argument class has to be added to both when
    // branches.
    return when (argsClass) {
        ConfigurationResultScreenDestination.NavArgs::class.java ->
            ConfigurationResultScreenDestination.argsFrom(argsContainer) as T

        else -> throw IllegalStateException(
            "Class $argsClass is not a navigation arguments class!"
        )
    }
}
