/*
 * Shows saved Wi-Fi configurations as a list of cards and opens a result screen for the tapped
 * entry. HistoryScreen collects the view model's state, asks it to load configs once when it
 * enters composition, and branches on Loading or Loaded. Each loaded entry is drawn by
 * HistoryItem. A tap goes through the view model's interstitial ad manager when an Activity is
 * reachable and navigates inside the ad completion callback; otherwise it navigates at once.
 * PreviewHistoryItem draws one card with sample data.
 */
package wifi.password.scanner.presentation.view.history

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixvovo.ads.open.OnShowAdCompleteListener
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import wifi.password.scanner.R
import wifi.password.scanner.dependency.di
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.presentation.extensions.viewModelBuilder
import wifi.password.scanner.presentation.view.common.theme.H1Title
import wifi.password.scanner.presentation.view.common.theme.H2Subtitle
import wifi.password.scanner.presentation.view.common.theme.H3Medium
import wifi.password.scanner.presentation.view.common.theme.H4Medium
import wifi.password.scanner.presentation.view.common.theme.PastelGreenDark
import wifi.password.scanner.presentation.view.destinations.ConfigurationResultScreenDestination

/**
 * Registered as a navigation destination that is not the start screen; the default model is built
 * through viewModelBuilder from the use case factory returned by di().
 */
@Destination(start = false)
@Composable
fun HistoryScreen(
    model: HistoryViewModel = viewModelBuilder { HistoryViewModel(di().wifiConfigUseCaseFactory()) },
    navigator: DestinationsNavigator
) {

    // Reading through the delegate recomposes the screen whenever the view model emits a new
    // state.
    val state by model.viewState.collectAsState()
    // The safe cast gives null when the composition's context is not an Activity, and that null
    // selects the direct-navigation branch in the click handler.
    val activity = LocalContext.current as? Activity

    // Load history when screen appears
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once each time the screen enters composition, not on every
        // recomposition, so returning to the screen reloads the list.
        model.loadConfigs()
    }

    // The two bottom paddings stack, giving 16 + 65 = 81 dp at the bottom and 16 dp on the other
    // sides.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .padding(bottom = 65.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.menu_history),
            modifier = Modifier.fillMaxWidth(),
            style = H1Title(),
            textAlign = TextAlign.Left
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Binding state to a local val lets each branch smart-cast it, which is what makes
        // currentState.configs reachable in the Loaded branch.
        when (val currentState = state) {
            is HistoryViewModel.State.Loading -> {
                // Show loading state
                Text(
                    text = stringResource(R.string.loading),
                    modifier = Modifier.fillMaxWidth(),
                    style = H2Subtitle(),
                    textAlign = TextAlign.Center
                )
            }
            
            is HistoryViewModel.State.Loaded -> {
                // An empty loaded list shows a centred message instead of an empty LazyColumn.
                if (currentState.configs.isEmpty()) {
                    // Show empty state
                    Text(
                        text = stringResource(R.string.empty_history),
                        modifier = Modifier.fillMaxWidth(),
                        style = H4Medium(),
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Show list of configs
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Each item's onClick lambda captures its own config, so navigation always
                        // carries the entry that was tapped.
                        items(currentState.configs) { config ->
                            HistoryItem(
                                config = config,
                                onClick = {
                                    // Show interstitial ad if available, then navigate to ConfigurationResultScreen
                                    if (activity != null) {
                                        // Navigation in this branch happens only when the ad
                                        // manager invokes onShowAdComplete on the listener passed
                                        // here.
                                        model.interstitialAdManager.showAd(
                                            activity,
                                            object : OnShowAdCompleteListener {
                                                override fun onShowAdComplete() {
                                                    // Navigate to ConfigurationResultScreen after ad is shown
                                                    navigator.navigate(ConfigurationResultScreenDestination(config))
                                                }
                                            }
                                        )
                                    } else {
                                        // Fallback: navigate directly if activity not available
                                        navigator.navigate(ConfigurationResultScreenDestination(config))
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun HistoryItem(
    config: WiFiConfig,
    onClick: () -> Unit
) {
    // Padding is applied before clickable, so the 12 dp below the card is not tappable; with the
    // list's spacedBy(12.dp) this gives 24 dp between cards.
    Card(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = PastelGreenDark
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // A null SSID is shown as an empty string; type and password below get the
                    // same treatment.
                    Text(
                        text = config.ssid ?: "",
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = Color.White,
                        style = H3Medium()
                    )
                    // The weighted Spacer sits between the SSID and the type, taking whatever
                    // width the two texts leave.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = config.type ?: "",
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = Color.White,
                        style = H4Medium()
                    )
                }

                // The password spans the full card width and is centred beneath the SSID and type
                // row.
                Text(
                    text = config.password ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    style = H3Medium(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewHistoryItem() {
    // Sample entry with id 0 and null hidden and bssid fields, which the card never reads.
    val config = WiFiConfig(
        id = 0,
        ssid = "WiFi Name",
        type = "WPA",
        password = "Password",
        hidden = null,
        bssid = null
    )
    // A no-op onClick means tapping the card in the preview does nothing.
    HistoryItem(
        config = config,
        onClick = {}
    )
}
