/*
 * Checks when the rate prompt is due. ScannerViewModel and ConfigurationResultViewModel each
 * decide it from the user repository's scan count and review flag.
 */
package wifi.password.scanner.presentation.view

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wifi.password.scanner.dependency.ServiceLocator
import wifi.password.scanner.dependency.di
import wifi.password.scanner.device.wifi.AndroidWiFiExtractor
import wifi.password.scanner.presentation.view.result.ConfigurationResultViewModel
import wifi.password.scanner.presentation.view.scanner.ScannerViewModel

@RunWith(RobolectricTestRunner::class)
class RateRulesTest {

    private val users get() = di().userRepository()

    @Before
    fun freshLocator() = ServiceLocator.reset(RuntimeEnvironment.getApplication())

    /**
     * Raises the stored counter to count, or leaves it if it is already there. Counts build up
     * within a test, so 1 then 8 adds seven increments. It then asks a fresh instance of each view
     * model.
     */
    private fun afterScans(count: Int): Pair<Boolean, Boolean> {
        while (users.getScanCounter() < count) users.incrementScanCounter()
        val scanner = ScannerViewModel(AndroidWiFiExtractor(), di().wifiConfigUseCaseFactory(), users)
        return scanner.shouldShowRateDialog() to ConfigurationResultViewModel(users).shouldShowRateDialog()
    }

    @Test
    fun thePromptIsDueOnEvenCountsAndTheScannerStopsAtTen() {
        // Counts 0 and 8 are due for both and 1 for neither; from 10 on, only the result screen's
        // rule still fires on even counts.
        assertEquals(true to true, afterScans(0))
        assertEquals(false to false, afterScans(1))
        assertEquals(true to true, afterScans(8))
        assertEquals(false to true, afterScans(10))
        assertEquals(false to true, afterScans(12))
    }

    @Test
    fun aRecordedReviewStopsThePrompt() {
        users.reviewDone()
        assertEquals(false to false, afterScans(2))
    }
}
