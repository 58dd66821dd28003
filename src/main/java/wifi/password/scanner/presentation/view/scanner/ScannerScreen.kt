/*
 * Shows the camera scanner behind a runtime camera-permission gate and sends each detected barcode
 * to ScannerViewModel. The model's view state drives the screen: the scanner view starts only in
 * the Scanning state and stops in every other state. An InvalidBarcode state adds a screen with
 * the raw text and a retry button. A ProcessedBarcode state opens the configuration result screen,
 * sometimes after an interstitial ad. Every exit path (retry, error, navigation) asks the model to
 * restart scanning, and the ad paths only do so from the ad's completion callback.
 */
package wifi.password.scanner.presentation.view.scanner

import android.Manifest
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.ixvovo.ads.banner.BannerPlacement
import com.ixvovo.ads.open.OnShowAdCompleteListener
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionRequired
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import wifi.password.scanner.R
import wifi.password.scanner.dependency.di
import wifi.password.scanner.device.wifi.AndroidWiFiExtractor
import wifi.password.scanner.presentation.extensions.viewModelBuilder
import wifi.password.scanner.presentation.view.common.theme.H2Subtitle
import wifi.password.scanner.presentation.view.common.theme.H3Subtitle
import wifi.password.scanner.presentation.view.common.widget.ads.BannerAdContainer
import wifi.password.scanner.presentation.view.common.widget.button.PrimaryButton
import wifi.password.scanner.presentation.view.common.widget.lottie.LottieView
import wifi.password.scanner.presentation.view.destinations.ConfigurationResultScreenDestination
import wifi.password.scanner.presentation.view.zxing.ScannerListener
import wifi.password.scanner.presentation.view.zxing.ZXingBarcodeScannerView
import wifi.password.scanner.presentation.view.zxing.ZXingLifecycleObserver

/**
 * Destination screen whose default model is built through viewModelBuilder from a WiFi extractor,
 * the use case factory and the user repository from di(). The navigator is used only to open the
 * result screen.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
@Destination
fun ScanWiFiScreen(
    model: ScannerViewModel = viewModelBuilder {
        ScannerViewModel(
            AndroidWiFiExtractor(),
            di().wifiConfigUseCaseFactory(),
            di().userRepository()
        )
    },
    navigator: DestinationsNavigator
) {
    // Each new state recomposes the screen, which both starts or stops the scanner in ScanContent
    // and picks the overlay branch below.
    val state by model.viewState.collectAsState()
    // Null when the context is not an Activity, for example in a preview host; the ad branches
    // then skip the ad and act at once.
    val activity = LocalContext.current as? Activity

    // Keyed on Unit, so this runs only when the screen enters composition and puts the model into
    // its scanning flow from the start.
    LaunchedEffect(Unit) {
        model.restartScanningProcess()
    }

    // Stays composed in every state; scanning is paused by the view's update step rather than by
    // removing the view.
    ScanContent(
        modifier = Modifier.fillMaxSize(),
        onBarcodeDetected = { data ->
            model.processScannedBarcode(data)
        },
        onScanningError = {
            model.restartScanningProcess()
        },
        state = state
    )

    // state is a delegated property, so Kotlin cannot smart-cast it, which is why each branch
    // casts it explicitly.
    if (state is ScannerViewModel.State.InvalidBarcode) {
        InvalidCodeContent(
            rawData = (state as ScannerViewModel.State.InvalidBarcode).rawData,
            onScanAgain = {
                if (activity != null) {
                    // Scanning restarts only from the ad's completion callback, so the camera
                    // stays stopped while the interstitial is up.
                    model.interstitialAdManager.showAd(
                        activity,
                        object : OnShowAdCompleteListener {
                            override fun onShowAdComplete() {
                                model.restartScanningProcess()
                            }
                        }
                    )
                } else {
                    // With no Activity there is no ad to show, so the retry takes effect at once.
                    model.restartScanningProcess()
                }
            }
        )
    } else if (state is ScannerViewModel.State.ProcessedBarcode) {
        // Every path calls restartScanningProcess before navigating or once the interstitial
        // completes, so each branch leaves the model in the same way.
        // Keyed on the state, so the ad and the navigation run once for each processed barcode,
        // not on every recomposition.
        LaunchedEffect(state) {
            // The ad needs an Activity; without one the code goes straight to the result screen.
            if (activity != null) {
                // When the model says the rate dialog is due, the interstitial is skipped, so the
                // user never gets both at once.
                if (model.shouldShowRateDialog()) {
                    // Resetting before navigating means the model is no longer in ProcessedBarcode
                    // if this screen shows again.
                    model.restartScanningProcess()
                    navigator.navigate(
                        ConfigurationResultScreenDestination(
                            config = (state as ScannerViewModel.State.ProcessedBarcode).config
                        )
                    )
                } else {
                    // Both the reset and the navigation wait for the ad to complete, so the result
                    // screen opens only after the ad closes.
                    model.interstitialAdManager.showAd(
                        activity,
                        object : OnShowAdCompleteListener {
                            override fun onShowAdComplete() {
                                model.restartScanningProcess()
                                navigator.navigate(
                                    ConfigurationResultScreenDestination(
                                        config = (state as ScannerViewModel.State.ProcessedBarcode).config
                                    )
                                )
                            }
                        }
                    )
                }
            } else {
                model.restartScanningProcess()
                navigator.navigate(
                    ConfigurationResultScreenDestination(
                        config = (state as ScannerViewModel.State.ProcessedBarcode).config
                    )
                )
            }
        }
    }
}

/* ===========================
   SCANNER UI
   =========================== */

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun ScanContent(
    modifier: Modifier = Modifier,
    onBarcodeDetected: (String) -> Unit,
    onScanningError: (ScannerListener.ErrorType) -> Unit,
    state: ScannerViewModel.State
) {
    // Captured here because the lifecycle observer below must be added to and removed from this
    // same owner.
    val owner = LocalLifecycleOwner.current

    // The scanner view and its lifecycle effect exist only while the camera permission is granted.
    CameraPermission(rememberPermissionState(Manifest.permission.CAMERA)) {
        // Plain local rather than remembered; the factory fills it so the lifecycle effect can
        // attach to the same view and stop it on dispose.
        var scanner: ZXingBarcodeScannerView? = null

        AndroidView(
            factory = { context ->
                ZXingBarcodeScannerView(
                    context,
                    null
                ).apply {
                    // Detections and errors are forwarded to the callbacks passed in, so this view
                    // never touches the model directly.
                    scannerListener = object : ScannerListener {
                        override fun onBarcodesDetected(barcodes: List<String>) {
                            // Stopping first blocks further detections while the model works on
                            // this one, and the loading animation covers the wait.
                            stop(showLoadingAnimation = true)
                            // Only the first barcode of a multi-result detection is used.
                            onBarcodeDetected(barcodes[0])
                        }

                        override fun onError(error: ScannerListener.ErrorType) {
                            // The error type is passed on, but the screen's handler only restarts
                            // scanning for every type.
                            onScanningError(error)
                        }
                    }
                }.also { scannerView -> scanner = scannerView }
            },
            modifier = modifier,
            update = { scannerView ->
                if (state == ScannerViewModel.State.Scanning) {
                    // update reruns when state changes, so leaving Scanning (for example to
                    // InvalidBarcode) stops the camera and a return to Scanning starts it again.
                    scannerView.start()
                } else {
                    scannerView.stop()
                }
            },
            onRelease = { it.stop() },
            onReset = { }
        )

        // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a
        // fresh one.
        DisposableEffect(owner) {
            // Ties the scanner view to the screen's lifecycle events for as long as this effect
            // stays composed.
            val observer = ZXingLifecycleObserver(scanner!!)
            owner.lifecycle.addObserver(observer)

            onDispose {
                // On leaving composition the observer is removed and the scanner stopped, so the
                // camera is not left running.
                owner.lifecycle.removeObserver(observer)
                scanner?.stop()
            }
        }
    }
}

/* ===========================
   INVALID STATE
   =========================== */

@Composable
private fun InvalidCodeContent(
    rawData: String,
    onScanAgain: () -> Unit
) {
    // Resolved separately here because the banner needs an Activity and is left out when there is
    // none.
    val activity = LocalContext.current as? Activity

    // The weighted top column fills all height above the fixed 80dp banner.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
    ) {
        // ---------- TOP CONTENT ----------
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(16.dp)
        ) {
            LottieView(
                rawRes = R.raw.lottie_failed,
                modifier = Modifier
                    .size(100.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.qr_code_invalid),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = H3Subtitle()
            )

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(id = R.string.qr_code_extracted_data),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = H2Subtitle()
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = rawData,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = H3Subtitle()
            )

            // The weighted spacer pushes the retry button to the bottom of the top column, however
            // short the raw text is.
            Spacer(modifier = Modifier.weight(1f))

            PrimaryButton(
                text = R.string.scan_again,
                onClick = onScanAgain
            )

            Spacer(modifier = Modifier.height(80.dp))
        }

        // ---------- BANNER AD ----------
        if (activity != null) {
            // Shown only when an Activity exists, pinned at 80dp under the message content.
            BannerAdContainer(
                activity = activity,
                placement = BannerPlacement.TOP,
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Preview of the invalid-code screen with fixed sample text and a no-op retry.
 */
@Preview(showBackground = true)
@Composable
fun PreviewInvalid() {
    InvalidCodeContent(
        rawData = "some random data",
        onScanAgain = {}
    )
}

/* ===========================
   PERMISSIONS
   =========================== */

@ExperimentalPermissionsApi
@Composable
private fun CameraPermission(
    permissionState: PermissionState,
    content: @Composable () -> Unit
) {
    // Content is composed only once the permission is granted; when it is permanently unavailable
    // the empty slot leaves the area blank.
    PermissionRequired(
        permissionState = permissionState,
        permissionNotGrantedContent = {
            LaunchedEffect(Unit) {
                // This runs once when the missing permission is first composed, so the system
                // prompt appears at once and no rationale screen is shown first, and a denial does
                // not bring the prompt straight back.
                permissionState.launchPermissionRequest()
            }
        },
        permissionNotAvailableContent = {},
        content = content
    )
}
