package wifi.password.scanner.presentation.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

/**
 * Runs the block on Dispatchers.IO inside viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
fun ViewModel.launchIO(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
    withContext(Dispatchers.IO) {
        block.invoke(this)
    }
}
