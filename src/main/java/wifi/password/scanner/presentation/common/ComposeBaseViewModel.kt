/*
 * Holds a screen's view state in a MutableStateFlow that subclasses change and observers read
 * through a read-only StateFlow, and adds ViewModel extensions that start coroutines in
 * viewModelScope.
 */
package wifi.password.scanner.presentation.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ComposeBaseViewModel<VIEW_STATE> : ViewModel() {

    /**
     * initialViewState() runs while the base class is being built, before subclass fields are set,
     * so implementations must not read them.
     */
    protected val _viewState: MutableStateFlow<VIEW_STATE> = MutableStateFlow(initialViewState())
    val viewState: StateFlow<VIEW_STATE> = _viewState.asStateFlow()

    override fun onCleared() {
        super.onCleared()
    }

    protected abstract fun initialViewState(): VIEW_STATE

    /**
     * update may run the block more than once if another writer races it, so the block should have
     * no side effects.
     */
    protected inline fun updateViewState(updateBlock: VIEW_STATE.() -> VIEW_STATE) {
        _viewState.update(updateBlock)
    }

    /**
     * The value is set later on the main dispatcher, so a read right after this call can still
     * return the old state.
     */
    protected fun postViewState(state: VIEW_STATE) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                _viewState.value = state
            }
        }
    }

}

fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

/**
 * The block runs on the IO dispatcher and is cancelled together with viewModelScope when the
 * ViewModel is cleared.
 */
fun ViewModel.launchIO(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
    withContext(Dispatchers.IO) {
        block.invoke(this)
    }
}
