package wifi.password.scanner.presentation.view.more

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import wifi.password.scanner.R
import wifi.password.scanner.presentation.extensions.viewModelBuilder
import wifi.password.scanner.presentation.view.common.theme.H1Title
import wifi.password.scanner.presentation.view.common.theme.H3Medium

/**
 * By default the model comes from viewModelBuilder with a new MoreViewModel; callers can pass
 * their own.
 */
@androidx.compose.runtime.Composable
fun MoreScreen(
    model: MoreViewModel = viewModelBuilder { MoreViewModel() },
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator
) {
    // LocalContext is not always an Activity, for example in a preview or a wrapped context. Then
    // this is null, every item click does nothing and no banner is shown.
    val activity: android.app.Activity? = androidx.compose.ui.platform.LocalContext.current as? android.app.Activity
    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxSize()
            .padding(bottom = 65.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier
                .padding(16.dp)
                .weight(1f),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            androidx.compose.material3.Text(
                text = "More actions",
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Left,
                style = H1Title()
            )
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(24.dp))
            MoreItem(
                icon = R.drawable.privacy_policy,
                title = R.string.privacy_policy,
                onClick = {
                    activity?.let {
                        // The handler captures the nullable activity and runs only when it is
                        // non-null. The same pattern is used for share and rate.
                        model.openPrivacyPolicy(activity)
                    }
                }
            )
            MoreItem(
                icon = R.drawable.share,
                title = R.string.share,
                onClick = {
                    activity?.let {
                        model.shareApp(activity)
                    }
                }
            )
            MoreItem(
                icon = R.drawable.rate,
                title = R.string.rate,
                onClick = {
                    activity?.let {
                        model.rateApp(activity)
                    }
                }
            )
        }

        // The banner sits in the Column, under the items that the weighted Column above pushes up.
        activity?.let {
            wifi.password.scanner.presentation.view.common.widget.ads.BannerAdContainer(
                activity = activity,
                placement = com.ixvovo.ads.banner.BannerPlacement.TOP,
                modifier = androidx.compose.ui.Modifier
                    .height(80.dp)
                    .fillMaxWidth()
            )
        }
    }
}

@androidx.compose.runtime.Composable
fun MoreItem(
    @androidx.annotation.DrawableRes icon: Int,
    @androidx.annotation.StringRes title: Int,
    onClick: () -> Unit,
) {
    // The click is on the whole Column, so the 16.dp spacer under the row is also part of the tap
    // target.
    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier
            .clickable(onClick = onClick),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start
        ) {
            androidx.compose.material.Icon(
                painter = androidx.compose.ui.res.painterResource(id = icon),
                contentDescription = androidx.compose.ui.res.stringResource(id = title),
                modifier = androidx.compose.ui.Modifier
                    .background(
                        color = wifi.password.scanner.presentation.view.common.theme.PastelGreenDark,
                        shape = androidx.compose.foundation.shape.RoundedCornerShape(10.dp)
                    )
                    .padding(10.dp),
                tint = androidx.compose.ui.graphics.Color.White
            )
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))
            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(id = title),
                style = H3Medium()
            )
            // This weighted spacer takes the free width, which pushes the chevron to the right
            // edge of the row.
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.weight(1f))
            androidx.compose.material.Icon(
                painter = androidx.compose.ui.res.painterResource(id = R.drawable.right),
                contentDescription = "Right",
                tint = androidx.compose.material3.MaterialTheme.colorScheme.onBackground
            )
        }
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
    }
}

@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@androidx.compose.runtime.Composable
fun PreviewScreen() {
    // The preview renders one item with a no-op click. It needs no Activity or view model.
    MoreItem(
        icon = R.drawable.privacy_policy,
        title = R.string.privacy_policy,
        onClick = {

        }
    )
}
