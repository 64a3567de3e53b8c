package common

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.AppDependencies
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import core.SessionDetailsViewModel

/** The contrast mode's colours for Compose screens, from the app's [ContrastModeHelper]. */
class ContrastColors(private val helper: ContrastModeHelper) {

    val isDark: Boolean get() = helper.appearance == ContrastModeHelper.Appearance.Dark

    val backgroundColor: Color get() = colorFor(Color.White, ContrastModeColor.Background1, true)

    val contentColor: Color get() = colorFor(Color.Black, ContrastModeColor.Foreground1, true)

    /** The contrast palette's [color] in contrast mode, in a second-level area only in a dark palette; else [default] (o.ThemeColorResolver.adjustedColor). */
    fun colorFor(default: Color, color: ContrastModeColor, areaIs2ndLevel: Boolean): Color =
        if (helper.isEnabled() && (!areaIs2ndLevel || isDark)) Color(helper.getColor(color, default.toArgb())) else default
}

/** The event's translations for Compose screens. */
class Translations(private val helper: TranslationHelper) {
    fun get(key: String): String = helper.translate(key)
}

val LocalContrastColors = staticCompositionLocalOf { ContrastColors(AppDependencies.contrastModeHelper) }

val LocalTranslations = staticCompositionLocalOf { Translations(TranslationHelper.getInstance()) }

val LocalContrastModeHelper = staticCompositionLocalOf { AppDependencies.contrastModeHelper }

/** A session's description, given as HTML, shown as its text. */
@Composable
fun DescriptionText(text: String, color: Color, fontSize: TextUnit) {
    Text(text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT).toString().trim(), color = color, fontSize = fontSize)
}

/** A session's tags side by side. */
@Composable
fun TagsRow(content: @Composable () -> Unit) {
    Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        content()
    }
}

/** One tag in its own colours (the server's "#rrggbb" font and background colours). */
@Composable
fun TagChip(tag: SessionDetailsViewModel.Tag) {
    val theme = com.prirero.android.helpers.ThemeHelper.getInstance()
    Text(
        text = tag.title,
        modifier = Modifier
            .background(Color(theme.getColor(tag.bgColor, 0xFF7D8082.toInt())), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color(theme.getColor(tag.fontColor, android.graphics.Color.WHITE)),
        fontSize = 13.sp
    )
}
