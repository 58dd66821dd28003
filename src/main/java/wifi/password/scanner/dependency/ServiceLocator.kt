/*
 * Process-wide registry for app services. init creates one SimpleServiceLocator from the
 * Application, instance and the top-level di return it, and swap or reset replace it. Call init
 * before di or instance, or a RuntimeException is thrown. Every caller shares the stored locator
 * until it is replaced.
 */
package wifi.password.scanner.dependency

import android.app.Activity
import android.app.Application
import androidx.annotation.MainThread
import com.ixvovo.ads.banner.BannerAdManager
import com.ixvovo.ads.interstitial.InterstitialAdManager
import com.ixvovo.ads.native_ad.NativeAdManager
import wifi.password.scanner.data.local.preferences.UserRepository
import wifi.password.scanner.device.util.StringResolver
import wifi.password.scanner.domain.repository.WiFiConfigRepository
import wifi.password.scanner.domain.usecase.wificonfig.WiFiConfigUseCaseFactory

interface ServiceLocator {

    fun stringResolver(): StringResolver

    fun wifiConfigRepository(): WiFiConfigRepository

    fun wifiConfigUseCaseFactory() : WiFiConfigUseCaseFactory

    fun userRepository(): UserRepository

    fun interstitialAdManager(): InterstitialAdManager

    fun nativeAdManager(activity: Activity): NativeAdManager

    fun bannerAdManager(activity: Activity): BannerAdManager

    companion object {

        private var instance: ServiceLocator? = null
        private val LOCK = Any()

        /**
         * Only the first call takes effect and later calls keep the existing locator. The lock
         * stops two threads from both creating one.
         */
        internal fun init(context: Application) {
            synchronized(LOCK) {
                if (null == instance) {
                    instance = SimpleServiceLocator(context)
                }
            }
        }

        fun instance(): ServiceLocator {
            return instance
                ?: throw RuntimeException("ServiceLocator is not initialized. Did you forget to call init(Application)?")
        }

        @MainThread
        fun reset(context: Application) {
            // After clearing, swap installs a fresh SimpleServiceLocator, so its database handle
            // and services are built anew.
            instance = null
            swap(SimpleServiceLocator(context))
        }

        @MainThread
        fun swap(locator: ServiceLocator) {
            instance = locator
        }

    }

}

fun di(): ServiceLocator {
    return ServiceLocator.instance()
}
