/*
 * Builds the app's services from the Application context. A locator creates one AppDatabase and
 * shares it. Every other accessor builds a new object on each call, so repositories and use case
 * factories are not cached but all wrap DAOs from that same database. Ad managers take their unit
 * ids from string resources, and the native and banner managers are bound to the Activity passed
 * in.
 */
package wifi.password.scanner.dependency

import android.app.Activity
import android.app.Application
import android.content.Context
import com.ixvovo.ads.banner.BannerAdManager
import com.ixvovo.ads.interstitial.InterstitialAdManager
import com.ixvovo.ads.native_ad.NativeAdManager
import wifi.password.scanner.R
import wifi.password.scanner.data.local.preferences.UserRepository
import wifi.password.scanner.data.local.room.repository.DatabaseWiFiConfigRepository
import wifi.password.scanner.data.local.source.room.AppDatabase
import wifi.password.scanner.device.util.StringResolver
import wifi.password.scanner.domain.repository.WiFiConfigRepository
import wifi.password.scanner.domain.usecase.wificonfig.WiFiConfigUseCaseFactory

internal class SimpleServiceLocator(private val context: Application) : ServiceLocator {

    /**
     * Created once when the locator is built, so every repository from this locator reads and
     * writes the same database.
     */
    private val appDatabase: AppDatabase = AppDatabase.create(context)

    override fun stringResolver() = StringResolver(context)

    override fun userRepository(): UserRepository =
        UserRepository(context.getSharedPreferences(UserRepository.PREFERENCES_NAME, Context.MODE_PRIVATE))

    /**
     * Each call gets its own new repository from wifiConfigRepository.
     */
    override fun wifiConfigUseCaseFactory() = WiFiConfigUseCaseFactory(wifiConfigRepository())

    override fun wifiConfigRepository(): WiFiConfigRepository {
        return DatabaseWiFiConfigRepository(appDatabase.wificonfigDao())
    }

    override fun interstitialAdManager(): InterstitialAdManager {
        val adUnitId = context.getString(R.string.interstitial_unit_id)
        return InterstitialAdManager(context, adUnitId)
    }

    override fun nativeAdManager(activity: Activity): NativeAdManager {
        val adUnitId = context.getString(R.string.native_unit_id)
        return NativeAdManager(activity, adUnitId)
    }

    override fun bannerAdManager(activity: Activity): BannerAdManager {
        val adUnitId = context.getString(R.string.banner_unit_id)
        return BannerAdManager(activity, adUnitId)
    }

}
