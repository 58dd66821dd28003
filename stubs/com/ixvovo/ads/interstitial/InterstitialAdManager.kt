// Stand-in for the ad SDK's interstitial manager (the SDK is not served): it shows no ad and
// reports the ad complete at once, so the flow behind it goes on.
package com.ixvovo.ads.interstitial

import android.app.Activity
import android.content.Context
import com.ixvovo.ads.open.OnShowAdCompleteListener

class InterstitialAdManager(private val context: Context, private val adUnitId: String) {

    fun showAd(activity: Activity, listener: OnShowAdCompleteListener) {
        listener.onShowAdComplete()
    }
}
