/*
 * Groups three bundled Poppins font resources into one FontFamily, so text styles choose a file by
 * weight and style. Weights with no file, such as the Bold and Medium used by the text styles,
 * fall back to Compose's closest-weight matching.
 */
package wifi.password.scanner.presentation.view.common.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import wifi.password.scanner.R

val fonts = FontFamily(
    Font(resId = R.font.poppins_regular, weight = FontWeight.Normal),
    Font(resId = R.font.poppins_semibold, weight = FontWeight.SemiBold),
    Font(resId = R.font.poppins_italic, weight = FontWeight.Normal, style = FontStyle.Italic)
)
