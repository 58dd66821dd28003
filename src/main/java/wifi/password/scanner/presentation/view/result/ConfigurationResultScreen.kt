/*
 * Renders the result screen for a scanned Wi-Fi configuration, showing its password and details,
 * with a share button and a banner at the bottom. The host Activity is read from the composition
 * context and gates every ad, review and share action, so none of them run when the context is not
 * an Activity. Leaving the screen, by the back icon or system back, first asks the interstitial ad
 * manager to show an ad and pops the navigator only from its completion callback.
 * ResultDetailsItem lays out each label and value row.
 */
package wifi.password.scanner.presentation.view.result

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixvovo.ads.banner.BannerPlacement
import com.ixvovo.ads.open.OnShowAdCompleteListener
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import wifi.password.scanner.R
import wifi.password.scanner.dependency.di
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.presentation.extensions.viewModelBuilder
import wifi.password.scanner.presentation.view.common.theme.H1Title
import wifi.password.scanner.presentation.view.common.theme.H2Subtitle
import wifi.password.scanner.presentation.view.common.theme.H3Subtitle
import wifi.password.scanner.presentation.view.common.widget.ads.BannerAdContainer
import wifi.password.scanner.presentation.view.common.widget.button.PrimaryButton

/**
 * The default model is built with the user repository from the dependency container, so callers
 * normally pass only the navigator and the config.
 */
@Composable
fun ConfigurationResultScreen(
    model: ConfigurationResultViewModel = viewModelBuilder {
        ConfigurationResultViewModel(di().userRepository())
    },
    navigator: DestinationsNavigator,
    config: WiFiConfig,
) {
    // A safe cast yields null when the context is not an Activity, and each later use checks for
    // that.
    val activity = LocalContext.current as? Activity
    val interstitialAdManager = di().interstitialAdManager()

    activity?.also {
        // This check runs in the composition body, so it is evaluated again on every recomposition
        // of this screen.
        if (model.shouldShowRateDialog()) {
            model.showReviewDialog(it)
        }

        // System back is intercepted only when an Activity exists; otherwise the default back
        // behaviour applies.
        BackHandler {
            interstitialAdManager.showAd(it, object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    navigator.popBackStack()
                }
            })
        }
    }

    // The inner column takes weight 1f of the height, leaving the fixed 80 dp banner below it.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.left),
                    contentDescription = "Left",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickable {
                            // With an Activity, popping waits for the ad completion callback;
                            // without one, the elvis branch pops straight away.
                            activity?.let {
                                interstitialAdManager.showAd(
                                    activity,
                                    object : OnShowAdCompleteListener {
                                        override fun onShowAdComplete() {
                                            navigator.popBackStack()
                                        }
                                    })
                            } ?: navigator.popBackStack()
                        },
                    tint = MaterialTheme.colorScheme.onBackground
                )
                Text(
                    text = stringResource(id = R.string.scan_result),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .fillMaxWidth(),
                    style = H1Title(),
                    textAlign = TextAlign.Left
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(id = R.string.wifi_password),
                modifier = Modifier.fillMaxWidth(),
                style = H2Subtitle()
            )
            // A null password shows as an empty line rather than failing.
            Text(
                text = config.password ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = H2Subtitle()
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = stringResource(id = R.string.wifi_details),
                modifier = Modifier.fillMaxWidth(),
                style = H2Subtitle()
            )
            // Missing config fields become empty strings, so every detail row is always drawn.
            ResultDetailsItem(R.string.name, config.ssid ?: "")
            ResultDetailsItem(R.string.password, config.password ?: "")
            ResultDetailsItem(R.string.protection, config.type ?: "")
            // Both false and null map to "NO"; only an explicit true gives "YES".
            ResultDetailsItem(
                R.string.is_hidden,
                if (config.hidden == true) "YES" else "NO"
            )
            // This weighted spacer absorbs the free height, pushing the share button to the bottom
            // of the content column.
            Spacer(Modifier.weight(1f))
            PrimaryButton(text = R.string.share_password, onClick = {
                activity?.also {
                    // Sharing needs the Activity; with no Activity the click does nothing.
                    model.sharePassword(it, config.password ?: "")
                }
            })
        }
        activity?.also {
            BannerAdContainer(
                activity = it,
                placement = BannerPlacement.TOP,
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Shows one detail row whose label is a string resource id and whose value is plain text.
 */
@Composable
fun ResultDetailsItem(label: Int, value: String) {
    // Label and value each take weight 1f, so each gets half the row width.
    Row(Modifier.fillMaxWidth()) {
        // The label uses the H3 style with normal weight, so it stands apart from the value, which
        // keeps H3's own weight.
        Text(
            text = stringResource(id = label),
            modifier = Modifier.weight(1f),
            style = H3Subtitle().copy(fontWeight = FontWeight.Normal)
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            style = H3Subtitle()
        )
    }
}
