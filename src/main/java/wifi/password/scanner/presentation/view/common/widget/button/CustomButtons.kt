/*
 * Defines the primary action button: a Material3 Button with a rounded, dark pastel-green
 * container and white subtitle-styled text loaded from a string resource.
 */
package wifi.password.scanner.presentation.view.common.widget.button

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import wifi.password.scanner.presentation.view.common.theme.H3Subtitle
import wifi.password.scanner.presentation.view.common.theme.PastelGreenDark

/**
 * The default modifier makes the button full width, 55 dp tall and inset 50 dp on each side;
 * passing any modifier replaces all three rather than adding to them.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(55.dp)
        .padding(horizontal = 50.dp, vertical = 0.dp),
    @StringRes text: Int,
    onClick: () -> Unit
) {
    val colors = ButtonDefaults.buttonColors(
        containerColor = PastelGreenDark
    )
    val shape = RoundedCornerShape(10.dp)

    Button(
        onClick = { onClick() },
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        // Only the text colour is overridden, so font and size still come from H3Subtitle.
        Text(
            text = stringResource(text),
            style = H3Subtitle().copy(color = Color.White)
        )
    }
}
