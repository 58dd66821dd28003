/*
 * Creates a ViewModel in a composable from a lambda, using a one-off factory passed to the
 * standard viewModel() lookup.
 */
package wifi.password.scanner.presentation.extensions

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified VM : ViewModel> viewModelBuilder(
    crossinline viewModelInitializer: () -> VM,
): VM {
    val factory: ViewModelProvider.Factory = object: ViewModelProvider.Factory {
        // The factory ignores modelClass and casts whatever the lambda returns to the requested
        // type.
        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T =
            viewModelInitializer() as T
    }
    return viewModel<VM>(factory = factory)
}
