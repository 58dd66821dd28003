/*
 * Plays a Lottie animation from a raw resource once: the composition is loaded and remembered, its
 * progress is animated from start to end, and both are fed to LottieAnimation.
 */
package wifi.password.scanner.presentation.view.common.widget.lottie

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieView(
    @RawRes rawRes: Int,
    modifier: Modifier = Modifier
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(rawRes)
    )
    // With iterations = 1 the animation plays through once and stays on its last frame instead of
    // looping.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        iterations = 1
    )

    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier
    )

}
