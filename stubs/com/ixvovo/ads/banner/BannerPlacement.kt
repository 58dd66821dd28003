// Stand-in for the ad SDK's banner placement (the SDK is not served).
package com.ixvovo.ads.banner

enum class BannerPlacement {
    TOP
}
