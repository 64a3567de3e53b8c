package shared

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.App
import app.AppDependencies
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.utils.RenderValues
import common.TemplateRenderer

/** The event's contrast-mode palette. */
object ContrastModes {
    fun helper(): ContrastModeHelper = AppDependencies.contrastModeHelper
}

/** The event's theme as Compose screens read it: interactive while the contrast mode is on, its palette read only then. */
object DynamicTheme {
    class Theme(private val helper: ContrastModeHelper) {
        val isInteractive: Boolean get() = helper.isEnabled()
        fun primaryColor(): Color = Color(0xFF0B5FA5.toInt().let { if (isInteractive) helper.getColor(ContrastModeColor.Primary, it) else it })
        fun secondaryColor(): Color = Color(android.graphics.Color.WHITE.let { if (isInteractive) helper.getColor(ContrastModeColor.Foreground2, it) else it })
    }

    val localTheme: ProvidableCompositionLocal<Theme> = staticCompositionLocalOf { Theme(ContrastModes.helper()) }
}

/** Where a link opens: DEFAULT runs it as the app's prirero:// function. */
enum class LinkTarget { DEFAULT }

/** Runs the URL, rendered with these values, as a prirero:// function of the main activity. */
fun RenderValues.open(target: LinkTarget, url: String) {
    if (target != LinkTarget.DEFAULT) return
    LocalBroadcastManager.getInstance(App.instance).sendBroadcast(
        Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", TemplateRenderer.render(url, this))
    )
}

/** The live stream screen's colours. */
data class LiveStreamColors(
    val highlightColors: List<Color>,
    val gradientColors: List<Color>,
    val navigationIconColor: Color,
    val enableColor: Color,
    val textColor: Color = Color.White,
    val backgroundColor: Color = Color(0xFF1E1E1E),
    val onEnableColor: Color = Color.White
)

object LiveStreamTheme {
    private val defaults = LiveStreamColors(
        highlightColors = listOf(Color(0xFFFFD54F), Color(0xFFB1B3B8), Color(0xFFF3F3F3)),
        gradientColors = listOf(Color(0xFF1E1E1E), Color(0xFF000000)),
        navigationIconColor = Color.White,
        enableColor = Color(0xFF0B5FA5)
    )
    private val colors = staticCompositionLocalOf { defaults }

    // In contrast mode texts and cards take the palette's Foreground1 and Background2, as the chat's composer does; what
    // shows on enableColor (Foreground1 then) the card's colour.
    fun colors(): LiveStreamColors = ContrastModes.helper().takeIf { it.isEnabled() }?.let {
        val card = Color(it.getColor(ContrastModeColor.Background2, defaults.backgroundColor.toArgb()))
        defaults.copy(textColor = Color(it.getColor(ContrastModeColor.Foreground1)), enableColor = Color(it.getColor(ContrastModeColor.Foreground1)), backgroundColor = card, onEnableColor = card)
    } ?: defaults
    fun localColors(): ProvidableCompositionLocal<LiveStreamColors> = colors

    @Composable
    fun current(): LiveStreamColors = colors.current
}

/** What the screen waits on the user for: a third party's stream opens in a Custom Tab. */
sealed class PendingState {
    data class ThirdParty(val url: String) : PendingState()
}

/** The stream as the screen shows it; handled once the user acted on it. */
sealed class StreamUiState {
    object Loading : StreamUiState()
    object Error : StreamUiState()
    data class Active(val stream: LiveStream, val handled: Boolean) : StreamUiState()
}
