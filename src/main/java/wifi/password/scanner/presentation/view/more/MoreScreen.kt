/*
 * Builds a Compose "more actions" screen with a title, three tappable rows and a banner ad below
 * them. MoreScreen resolves the hosting Activity once from LocalContext. Each row's click hands
 * that Activity to MoreViewModel to open the privacy policy, share the app or rate it. The banner
 * also needs the Activity, so outside an Activity the taps do nothing and no banner is drawn.
 * MoreItem draws one stateless row, and the preview renders a single row whose click does nothing.
 */
package wifi.password.scanner.presentation.view.more

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixvovo.ads.banner.BannerPlacement
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import wifi.password.scanner.R
import wifi.password.scanner.presentation.extensions.viewModelBuilder
import wifi.password.scanner.presentation.view.common.theme.H1Title
import wifi.password.scanner.presentation.view.common.theme.H3Medium
import wifi.password.scanner.presentation.view.common.theme.PastelGreenDark
import wifi.password.scanner.presentation.view.common.widget.ads.BannerAdContainer

/**
 * Lays out a header, the action rows and the banner in one full-screen column, calling the view
 * model only from click callbacks.
 */
@Composable
fun MoreScreen(
    model: MoreViewModel = viewModelBuilder { MoreViewModel() },
    navigator: DestinationsNavigator
) {
    // The safe cast gives null when the composition's context is not an Activity, for example a
    // ContextWrapper. Every later use is therefore wrapped in let, which skips the action instead
    // of crashing.
    val activity: Activity? = LocalContext.current as? Activity
    // The outer column fills the screen but leaves a 65dp strip free at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 65.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because of weight(1f), this column gets whatever height the 80dp banner leaves. For
        // example, 700dp of usable height gives 620dp here and puts the banner in the last 80dp.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "More actions",
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Left,
                style = H1Title()
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Each row reads the same nullable activity captured above, so the null check sits
            // inside the click lambda and runs at tap time.
            MoreItem(
                icon = R.drawable.privacy_policy,
                title = R.string.privacy_policy,
                onClick = {
                    activity?.let {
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
            // TOP is the placement value passed to the ad container even though the banner is laid
            // out at the bottom of this screen.
            BannerAdContainer(
                activity = activity,
                placement = BannerPlacement.TOP,
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Draws one row: a tinted icon tile, the label and a right chevron. The whole column is clickable,
 * including the trailing spacer.
 */
@Composable
fun MoreItem(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The title string doubles as the content description, so screen readers announce the
            // same text that is shown. The background is drawn before the padding, so the green
            // rounded tile surrounds the icon with a 10dp margin.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = stringResource(id = title),
                modifier = Modifier
                    .background(
                        color = PastelGreenDark,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(10.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(id = title),
                style = H3Medium()
            )
            // This weighted spacer takes all leftover row width, which pushes the chevron to the
            // right edge however short the label is.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.right),
                contentDescription = "Right",
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
        // This 16dp gap sits inside the clickable column, so tapping just below a row still
        // triggers that row.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewScreen() {
    MoreItem(
        icon = R.drawable.privacy_policy,
        title = R.string.privacy_policy,
        onClick = {

        }
    )
}
