/*
 * Holds the history screen's state, which starts as Loading until loadConfigs is called. That call
 * runs the all-configs use case on an IO coroutine and, on success, switches the state to Loaded
 * with the returned list.
 */
package wifi.password.scanner.presentation.view.history

import com.ixvovo.ads.interstitial.InterstitialAdManager
import wifi.password.scanner.dependency.di
import wifi.password.scanner.domain.common.UseCase
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.domain.usecase.wificonfig.WiFiConfigUseCaseFactory
import wifi.password.scanner.presentation.common.ComposeBaseViewModel
import wifi.password.scanner.presentation.common.launchIO
import wifi.password.scanner.presentation.view.common.ViewState

class HistoryViewModel(
    private val wifiConfigUseCaseFactory: WiFiConfigUseCaseFactory
) : ComposeBaseViewModel<HistoryViewModel.State>() {

    /**
     * Taken from the di() container when the view model is built and exposed for the screen to
     * use.
     */
    val interstitialAdManager: InterstitialAdManager = di().interstitialAdManager()

    sealed class State : ViewState {
        data class Loaded(val configs: List<WiFiConfig>) : State()
        object Loading : State()
    }

    override fun initialViewState(): State = State.Loading

    /**
     * Only a success handler is attached here, so the Loaded state is set only after the use case
     * succeeds.
     */
    fun loadConfigs() {
        launchIO {
            wifiConfigUseCaseFactory.getAllWiFiConfigs()
                .onSuccess { configs ->
                    updateViewState { State.Loaded(configs) }
                }
                .execute(UseCase.None)
        }
    }
}
