// Stand-in for the ad SDK's completion callback (the SDK is not served).
package com.ixvovo.ads.open

interface OnShowAdCompleteListener {
    fun onShowAdComplete()
}
