/*
 * Wraps ZXing's DecoratedBarcodeView in a FrameLayout that decodes only QR codes and passes the
 * first decoded text to a ScannerListener. A caller invokes start(), which checks the camera
 * permission. If it is granted, start() sets up continuous decoding and a CaptureManager bound to
 * the hosting Activity; otherwise it reports an error to the listener. The barcodeRead flag,
 * shared by start() and the decode callback, limits each start to one reported result. pause() and
 * resume() forward to the inner view, while stop() and detaching from the window destroy the
 * CaptureManager.
 */
package wifi.password.scanner.presentation.view.zxing

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.ViewfinderView
import wifi.password.scanner.R

class ZXingBarcodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var scannerListener: ScannerListener? = null

    /**
     * Set on the first decoded result; while it stays true, later results are dropped. start()
     * clears it for the next scan.
     */
    var barcodeRead = false

    private var capture: CaptureManager? = null

    private val barcodeScannerView: DecoratedBarcodeView
    private val viewfinderView: ViewfinderView

    init {
        val rootView =
            LayoutInflater.from(context)
                .inflate(R.layout.zxing_barcode_scanner, this, true)

        barcodeScannerView = rootView.findViewById(R.id.barcodeScannerView)
        viewfinderView = rootView.findViewById(R.id.zxing_viewfinder_view)
    }

    fun start() {
        // The flag is cleared before the permission check, so even a start that fails on
        // permission resets it.
        barcodeRead = false
        val cameraPermissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (!cameraPermissionGranted) {
            scannerListener?.onError(ScannerListener.ErrorType.CameraPermissionMissing)
            return
        }

        initializeBarcodeScanning()
    }

    fun stop(showLoadingAnimation: Boolean = false) {
        // This does nothing until a CaptureManager has been created, meaning after a start() that
        // found an Activity.
        capture?.let { c->
            c.onDestroy()
            getActivity()?.run {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    fun pause() {
        barcodeScannerView.pause()
    }

    fun resume() {
        barcodeScannerView.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        capture?.onDestroy()
    }

    private fun initializeBarcodeScanning() {
        val formats = listOf(BarcodeFormat.QR_CODE)
        barcodeScannerView.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        barcodeScannerView.decodeContinuous(barcodeCallback)

        // The let block ends in resume(), which returns Unit, so the elvis branch runs only when
        // no Activity is found in the context chain. In that case no CaptureManager exists and the
        // listener gets InitializationError.
        getActivity()?.let { activity ->
            capture = CaptureManager(activity, barcodeScannerView).apply {
                initializeFromIntent(activity.intent, null)
            }
            barcodeScannerView.decodeContinuous(barcodeCallback)
            setLaserVisibility(true)
            barcodeScannerView.resume()
        } ?: scannerListener?.onError(ScannerListener.ErrorType.InitializationError)
    }

    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Continuous decoding keeps delivering results while the camera runs, so only the
            // first one after start() reaches the listener.
            if (barcodeRead) return
            barcodeRead = true

            // The single decoded text is wrapped in a one-element list to fit the listener's
            // signature.
            scannerListener?.onBarcodesDetected(listOf(result.text))
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
            // Not needed
        }
    }

    /**
     * Walks the chain of ContextWrapper base contexts until it reaches an Activity. It returns
     * null when the chain ends without one.
     */
    private fun getActivity(): Activity? {
        var ctx: Context? = context

        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }

        return null
    }

    fun setLaserVisibility(visible: Boolean) {
        viewfinderView.setLaserVisibility(visible)
    }
}
