/*
 * Compose theme wrapper that picks a dark or light palette and hands it, with fixed shapes and
 * typography, to ScrollResult around the given content.
 */
package o

import androidx.compose.runtime.Composable
import com.prirero.android.helpers.ContrastModeHelper

private val darkColors = darkPalette(
        DiagnosticsColors.darkPrimary(),
        DiagnosticsColors.primaryVariant(),
        DiagnosticsColors.secondary()
)

private val lightColors = lightPalette(
        DiagnosticsColors.lightPrimary(),
        DiagnosticsColors.primaryVariant(),
        DiagnosticsColors.secondary()
)

/**
 * Dark is the default whenever the app's current appearance is anything other than
 * ContrastModeHelper.Appearance.Default.
 */
@Composable
fun DiagnosticsTheme(
        darkTheme: Boolean = MainApp.mediaItem().appearance != ContrastModeHelper.Appearance.Default,
        content: @Composable () -> Unit
) {
    ScrollResult(
            if (darkTheme) darkColors else lightColors,
            DiagnosticsShapes.shapes(),
            DiagnosticsTextStyles.DiagnosticsTypography,
            content
    )
}
