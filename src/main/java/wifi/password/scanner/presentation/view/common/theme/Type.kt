/*
 * Defines the app's text styles on the Poppins family: a Material Typography that overrides only
 * bodyLarge, plus standalone TextStyle values that components read directly. The heading styles
 * are composable functions because they read the current colorScheme's onBackground, so their
 * color follows whichever scheme WiFiQRScannerTheme supplies. The paragraph, input and label
 * styles are plain vals with a fixed Charcoal color through TextDefault or TextHint, so they do
 * not change with dark mode.
 */
package wifi.password.scanner.presentation.view.common.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Typography with Poppins font family
val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = fonts,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp,
    )
)

/**
 * The fonts family has no Bold file, so this weight is produced by Compose's font matching rather
 * than by a dedicated Poppins Bold resource.
 */
val ButtonLarge = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.Bold,
    fontSize = 16.sp,
    letterSpacing = 0.sp,
    lineHeight = 22.sp,
)

/**
 * W500 is the same weight as FontWeight.Medium, and fonts has no 500 file either.
 */
val LinkStandard = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.W500,
    fontSize = 15.sp,
    letterSpacing = 0.sp,
    lineHeight = 18.sp,
)

val LinkNavigation = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    letterSpacing = 0.sp,
    lineHeight = 16.sp,
)

/**
 * Each call builds a new TextStyle whose color depends on the active scheme. For example, it is
 * Color.White under DarkColorScheme and DarkGrey under LightColorScheme.
 */
@Composable
fun H1Title() = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.Bold,
    fontSize = 24.sp,
    letterSpacing = 0.sp,
    lineHeight = 28.sp,
    color = MaterialTheme.colorScheme.onBackground, // use onBackground for text
)

@Composable
fun H2Subtitle() = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.Bold,
    fontSize = 18.sp,
    letterSpacing = 0.sp,
    lineHeight = 22.sp,
    color = MaterialTheme.colorScheme.onBackground
)

@Composable
fun H3Subtitle() = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.SemiBold,
    fontSize = 16.sp,
    letterSpacing = 0.sp,
    lineHeight = 20.sp,
    color = MaterialTheme.colorScheme.onBackground
)

@Composable
fun H3Medium() = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.Medium,
    fontSize = 16.sp,
    letterSpacing = 0.sp,
    lineHeight = 20.sp,
    color = MaterialTheme.colorScheme.onBackground
)

@Composable
fun H4Medium() = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.Medium,
    fontSize = 14.sp,
    letterSpacing = 0.sp,
    lineHeight = 18.sp,
    color = MaterialTheme.colorScheme.onBackground
)

/**
 * TextDefault stays Charcoal on dark backgrounds, unlike the composable heading styles.
 */
val StandardParagraph = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.Normal,
    fontSize = 16.sp,
    letterSpacing = 0.sp,
    lineHeight = 19.sp,
    color = TextDefault,
)

val TextParagraph = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.Normal,
    fontSize = 15.sp,
    letterSpacing = 0.sp,
    lineHeight = 18.sp,
    color = TextDefault
)

val SmallParagraph = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    letterSpacing = 0.sp,
    lineHeight = 16.sp,
    color = TextDefault
)


val Input = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    letterSpacing = 0.sp,
    lineHeight = 16.sp,
    color = TextDefault
)

/**
 * This matches Input except for its color, and TextHint is the same Charcoal value, so the two
 * render alike.
 */
val Placeholder = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    letterSpacing = 0.sp,
    lineHeight = 16.sp,
    color = TextHint
)

/**
 * This is the smallest style, with 10sp text on a 12sp line.
 */
val Label = TextStyle(
    fontFamily = fonts,
    fontWeight = FontWeight.Normal,
    fontSize = 10.sp,
    letterSpacing = 0.sp,
    lineHeight = 12.sp,
    color = TextDefault
)
