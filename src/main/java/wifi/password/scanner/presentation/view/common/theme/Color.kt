/*
 * Defines the app palette as fully opaque Compose colors in 0xAARRGGBB form, then adds role names
 * as aliases of those base colors. Because the aliases point at other vals, changing a base color
 * changes every role that points to it.
 */
package wifi.password.scanner.presentation.view.common.theme

import androidx.compose.ui.graphics.Color

// Brand / Primary
val Blue = Color(0xFF162B96)
val OliveGreen = Color(0xFF9FB838)
val DarkGreen = Color(0xFF008577)

// Greys / Neutrals
val Charcoal = Color(0xFF515151)
val DarkGrey = Color(0xFF22262B)
val PastelGreenDark = Color(0xFF70AE98)
val PastelGreenLight = Color(0xFFADDDCE)
val LightBlueGray = Color(0xFFB1BFCD)
val LightGrayBackground = Color(0xFFF3F5F7)

// Accent / Semantic
val Green = Color(0xFF62DE94)
val Confirmation = Green
val Cancel = Color(0xFFFF4034)

// Disabled / Interactive
val DisabledButtonBackground = Color(0xFFEDEDED)
val DisabledButtonBorderColor = Color(0xFFC2C7CF)
val DisabledButtonTextColor = Color(0xFFB9B9B9)
val EnabledButtonBackgroundColor = Color(0xFFF4F8F9)

// Backgrounds
val Background = Color(0xFFFAFAFA)
/**
 * This has the same ARGB value as DarkGrey but is declared on its own, so editing one does not
 * change the other.
 */
val DarkBackground = Color(0xFF22262B)
val DarkContainer = Color(0xFF3C4249)

// Semantic aliases / roles
val TextDefault = Charcoal
val TextHint = TextDefault
val ProgressBarFillColor = OliveGreen
/**
 * This resolves through ProgressBarFillColor to OliveGreen, so changing the progress fill color
 * also changes the enabled primary button.
 */
val PrimaryButtonEnabledColor = ProgressBarFillColor
