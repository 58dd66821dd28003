/*
 * Embeds a full-width banner ad in Compose: a FrameLayout is created and passed, with the
 * placement, to the activity's banner ad manager.
 */
package wifi.password.scanner.presentation.view.common.widget.ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.ixvovo.ads.banner.BannerPlacement
import wifi.password.scanner.dependency.di

@Composable
fun BannerAdContainer(
    activity:Activity,
    placement: BannerPlacement,
    modifier: Modifier
) {
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                // Called only in the factory, so the ad is requested once, when the view is first
                // created.
                di().bannerAdManager(activity).showAd(placement, this)
            }
        },
        modifier = modifier.fillMaxWidth()
    )
}
