// Stand-in for the ad SDK's banner manager (the SDK is not served): it shows no ad and leaves the
// container empty.
package com.ixvovo.ads.banner

import android.app.Activity
import android.view.ViewGroup

class BannerAdManager(private val activity: Activity, private val adUnitId: String) {

    fun showAd(placement: BannerPlacement, container: ViewGroup) {
    }
}
