/*
 * Passes lifecycle events from the owner to a ZXingBarcodeScannerView.
 */
package wifi.password.scanner.presentation.view.zxing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ZXingLifecycleObserver(private val barcodeView: ZXingBarcodeScannerView) :
    DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        barcodeView.pause()
        // stop() destroys the CaptureManager. A later onResume only resumes the inner view and
        // does not call start().
        barcodeView.stop()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        barcodeView.resume()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        barcodeView.stop()
    }
}
