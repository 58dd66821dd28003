/*
 * Defines the callbacks through which the scanner view reports decoded text, or one of three fixed
 * error kinds.
 */
package wifi.password.scanner.presentation.view.zxing

interface ScannerListener {
    fun onBarcodesDetected(barcodes: List<String>)
    fun onError(error: ErrorType)

    sealed class ErrorType {
        object CameraPermissionMissing : ErrorType()
        object InitializationError : ErrorType()
        object UnableToDetectBarcode : ErrorType()
    }
}
