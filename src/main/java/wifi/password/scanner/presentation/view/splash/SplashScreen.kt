/*
 * Shows the app's start screen, with a logo near the top and the app name toward the bottom. After
 * four seconds it navigates to the Wi-Fi scan screen and removes itself from the back stack. The
 * timed navigation runs in its own effect, separate from the layout, so drawing the screen never
 * waits on it.
 */
package wifi.password.scanner.presentation.view.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.popUpTo
import kotlinx.coroutines.delay
import wifi.password.scanner.R
import wifi.password.scanner.presentation.view.common.theme.H2Subtitle
import wifi.password.scanner.presentation.view.destinations.ScanWiFiScreenDestination
import wifi.password.scanner.presentation.view.destinations.SplashScreenDestination

@RootNavGraph(start = true)
@Composable
fun SplashScreen(
    navigator: DestinationsNavigator
) {

    // Keyed on Unit, so the effect starts once when the screen enters composition and is not
    // restarted on recomposition. If the screen leaves composition first, the coroutine is
    // cancelled and the navigation never happens.
    LaunchedEffect(Unit) {
        // The wait is given in milliseconds, so 4000 holds the splash for four seconds.
        delay(4000)

        navigator.navigate(ScanWiFiScreenDestination) {
            // With inclusive set, the splash entry itself is also popped, so pressing back on the
            // scan screen cannot return here.
            popUpTo(SplashScreenDestination) {
                inclusive = true
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val icon = painterResource(R.drawable.logo)

        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 36.dp)
                .size(200.dp)
                .align(Alignment.CenterHorizontally)
        )

        // A weight of 1f takes all height left over in the Column, which pushes the title and the
        // spacers below it to the bottom edge.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = H2Subtitle()
        )

        // Together with the next spacer, this leaves 60dp under the title, on top of the Column's
        // own 24dp padding.
        Spacer(
            modifier = Modifier
                .height(
                    36.dp
                )
        )

        Spacer(
            modifier = Modifier
                .height(
                    24.dp
                )
        )
    }
}
