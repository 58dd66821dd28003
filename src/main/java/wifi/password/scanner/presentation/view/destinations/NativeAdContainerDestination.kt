/*
 * Registers the native ad container as an argument-free destination with a fixed route.
 */
package wifi.password.scanner.presentation.view.destinations

import android.app.Activity
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import kotlin.Unit
import wifi.password.scanner.presentation.view.common.widget.ads.NativeAdContainer

object NativeAdContainerDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "native_ad_container"

    override val route = baseRoute

    /**
     * Unlike the screen destinations, this content receives no navigator. It takes the Activity
     * from the dependencies built for this destination scope and passes it to NativeAdContainer.
     */
    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The hosting Activity is supplied through the destination dependencies
        NativeAdContainer(
            buildDependencies().require<Activity>()
        )
    }
}
