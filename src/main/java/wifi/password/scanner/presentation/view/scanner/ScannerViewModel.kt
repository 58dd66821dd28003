/*
 * Drives the scan screen through its states. It shows Scanning until a barcode arrives, then
 * Processing while the raw text is parsed on an IO coroutine, and ends in InvalidBarcode or
 * ProcessedBarcode. A valid result increments the scan counter in UserRepository and is saved
 * through the use case factory. restartScanningProcess returns to Scanning.
 */
package wifi.password.scanner.presentation.view.scanner

import com.ixvovo.ads.interstitial.InterstitialAdManager
import wifi.password.scanner.data.local.preferences.UserRepository
import wifi.password.scanner.dependency.di
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.domain.usecase.wificonfig.WiFiConfigUseCaseFactory
import wifi.password.scanner.domain.wifi.WiFiExtractor
import wifi.password.scanner.presentation.common.ComposeBaseViewModel
import wifi.password.scanner.presentation.common.launchIO
import wifi.password.scanner.presentation.view.common.ViewState

class ScannerViewModel(
    private val wiFiExtractor: WiFiExtractor,
    private val wifiConfigUseCaseFactory: WiFiConfigUseCaseFactory,
    private val userRepository: UserRepository
) : ComposeBaseViewModel<ScannerViewModel.State>() {

    /**
     * Resolved from the service locator at construction, rather than passed in like the other
     * dependencies.
     */
    val interstitialAdManager: InterstitialAdManager = di().interstitialAdManager()

    override fun initialViewState(): State = State.Scanning

    fun restartScanningProcess() {
        updateViewState { State.Scanning }
    }

    fun processScannedBarcode(data: String) {
        updateViewState { State.Processing }
        launchIO {
            val config = wiFiExtractor.extract(data)

            // A config with no password counts as invalid, just like an unparsable barcode. The
            // raw text is kept in the state, and nothing is counted or saved.
            if (config?.password == null) {
                updateViewState { State.InvalidBarcode(rawData = data) }
                return@launchIO
            }

            userRepository.incrementScanCounter()

            wifiConfigUseCaseFactory.saveWiFiConfig().execute(config)
            updateViewState { State.ProcessedBarcode(config = config) }
        }
    }

    sealed class State : ViewState {
        object Scanning : State()
        object Processing : State()
        object ProcessingResults : State()
        data class InvalidBarcode(val rawData: String) : State()
        data class ProcessedBarcode(val config: WiFiConfig) : State()
    }

    fun shouldShowRateDialog(): Boolean {
        // Uses the same even-counter rule as ConfigurationResultViewModel, but capped below 10.
        // Counters 0, 2, 4, 6 and 8 can qualify, while 10 and above never do.
        return !userRepository.isReviewed() && userRepository.getScanCounter() % 2 == 0 && userRepository.getScanCounter() < 10
    }
}
