/*
 * Picks a Material 3 color scheme and passes it, with the app Typography, to MaterialTheme around
 * the given content. With dynamicColor on and Android 12 (VERSION_CODES.S) or later, colors come
 * from the platform's dynamic schemes. Otherwise the fixed dark or light scheme built from the
 * palette is used, and darkTheme follows the system setting unless the caller passes a value.
 */
package wifi.password.scanner.presentation.view.common.theme

import android.os.Build

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Only the listed roles are set here, and every other role keeps the Material 3 dark default.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Blue,
    primaryContainer = DarkContainer,
    onPrimaryContainer = Color.White,
    secondary = OliveGreen,
    tertiary = Green,
    background = DarkBackground,
    onBackground = Color.White,
)

private val LightColorScheme = lightColorScheme(
    primary = Blue,
    primaryContainer = LightGrayBackground,
    onPrimaryContainer = Color.DarkGray,
    secondary = OliveGreen,
    tertiary = Green,
    background = Background,
    onBackground = DarkGrey,
)

@Composable
fun WiFiQRScannerTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // The dynamic branch is checked first, so the palette schemes apply only below API 31 or
        // when dynamicColor is false. For example, a dark-mode API 33 device using the defaults
        // gets dynamicDarkColorScheme.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
