/*
 * Sets up the app-wide ServiceLocator with this Application when the process starts.
 */
package wifi.password.scanner

import android.app.Application
import wifi.password.scanner.dependency.ServiceLocator

class WiFiQRScannerApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ServiceLocator.init(this)
    }
}
