package wifi.password.scanner

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wifi.password.scanner.dependency.ServiceLocator
import wifi.password.scanner.dependency.di
import wifi.password.scanner.presentation.view.main.MainActivity
import wifi.password.scanner.presentation.view.zxing.ZXingBarcodeScannerView

typealias AppRule = AndroidComposeTestRule<*, MainActivity>

/**
 * Gives this test its own locator (the Application's one outlives a test), grants the camera and
 * waits past the splash, which opens the scanner.
 */
fun AppRule.openScanner(scanCounter: Int = 0) {
    ServiceLocator.reset(RuntimeEnvironment.getApplication())
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    repeat(scanCounter) { di().userRepository().incrementScanCounter() }
    mainClock.advanceTimeBy(4_100)
    waitForIdle()
}

/** Hands the text on where the scanner view's camera would, as the decoded barcode. */
fun AppRule.scan(text: String) {
    val scanner = findScanner(activity.window.decorView)!!
    runOnUiThread { scanner.scannerListener!!.onBarcodesDetected(listOf(text)) }
}

/** Waits for the work the app hands to other threads (extraction and Room) to show. */
fun AppRule.waitForText(text: String) {
    waitUntil(5_000) {
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }
}

private fun findScanner(view: View): ZXingBarcodeScannerView? = when (view) {
    is ZXingBarcodeScannerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findScanner(view.getChildAt(it)) }
    else -> null
}
