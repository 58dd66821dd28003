/*
 * Embeds a native ad in Compose by creating a FrameLayout and passing it to the activity's native
 * ad manager as the ad's container.
 */
package wifi.password.scanner.presentation.view.common.widget.ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import wifi.password.scanner.dependency.di

@Composable
fun NativeAdContainer(
    activity: Activity,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                // Requested once, when the view is first created.
                di().nativeAdManager(activity).showAd(this)
            }
        },
        modifier = modifier
    )
}
