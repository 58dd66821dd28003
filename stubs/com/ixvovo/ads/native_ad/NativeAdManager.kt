// Stand-in for the ad SDK's native ad manager (the SDK is not served): it shows no ad and leaves
// the container empty.
package com.ixvovo.ads.native_ad

import android.app.Activity
import android.view.ViewGroup

class NativeAdManager(private val activity: Activity, private val adUnitId: String) {

    fun showAd(container: ViewGroup) {
    }
}
