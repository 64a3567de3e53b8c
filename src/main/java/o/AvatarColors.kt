/*
 * Builds round avatar drawables from a short text and a color, both derived from names and hash
 * codes so equal inputs give equal avatars. The text is a person's initials or, without a name, a
 * Greek letter plus digit picked by hash; the color comes from a fixed palette by hash. Every
 * drawable comes from AvatarPainter's round builder.
 */
package o

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.ui.livestream.model.Question
import java.util.Locale
import kotlin.math.abs

object AvatarColors {
    private val greekLetters = arrayOf("α", "β", "γ", "δ", "ε", "ζ", "η", "θ", "ι", "κ", "λ", "μ", "ν", "ξ", "ο", "π", "ρ", "ς", "σ", "τ", "υ", "φ", "χ", "ψ", "ω")
    private val colors = arrayOf(
        "#6F1E00", "#705000", "#886F65", "#74564A", "#3B2823",
        "#B04021", "#CC3E20", "#80762C", "#457A3B", "#305C28",
        "#36685D", "#10828F", "#C4281B", "#C73461", "#B22F5B",
        "#7D1F4E", "#B52C61", "#9E50B6", "#8232A4", "#612794",
        "#431E87", "#9B2EF5", "#A60064", "#700041", "#775BBC",
        "#6041B1", "#7355F6", "#5823E1", "#5E6CBB", "#3466F6",
        "#2F65B9", "#1E499C", "#1A2679", "#001082", "#001082",
        "#00185A", "#DA1F77", "#965635", "#6162A9", "#7CA00D",
        "#529AA3", "#296FB4", "#264C41", "#596D79", "#495A63",
        "#757575", "#616161", "#212121", "#E46C51", "#D08015"
    )

    @JvmStatic
    fun forQuestion(question: Question): Drawable {
        val initial = question.participant?.let {
            AvatarColors.initials(it)
        } ?: AvatarColors.letterFor(question.id.hashCode())
        // Keys the color on pid when present, so questions sharing a pid share a color; otherwise
        // on the question id.
        val color = AvatarColors.colorFor((question.pid ?: question.id).hashCode())

        return AvatarPainter.builder().buildRound(initial, color)
    }

    @JvmStatic
    fun create(initials: String, color: Int): Drawable {
        return AvatarPainter.builder().buildRound(initials, color)
    }

    fun backgroundFor(initials: String): Drawable {
        val painter = AvatarPainter.builder()
        val helper = ThemeHelper.getInstance()
        // Uses the theme's navigation bar background color, falling back to opaque white through
        // colorOrDefault.
        return painter.buildRound(initials, helper.colorOrDefault(helper.getTheme().getDefault().path("navigation_bar").path("background_color").asText(), 0xFFFFFFFF.toInt()))
    }

    @JvmStatic
    fun colorFor(position: Int): Int {
        // The remainder keeps the sign of position, so abs maps it into 0 until the palette size.
        return Color.parseColor(colors[abs(position % colors.size)])
    }

    @JvmStatic
    fun letterFor(position: Int): String {
        // Letter and digit use separate remainders, e.g. position -27 gives -27 % 25 = -2 and -27
        // % 10 = -7, so the result is γ7.
        return "${greekLetters[abs(position % greekLetters.size)]}${abs(position % 10)}"
    }

    @JvmStatic
    fun initials(name: String): String {
        val parts = name.split(" ")
        // Takes the first code point of the first word and, when the name has several words, of
        // the last, so surrogate pairs stay whole and empty words add nothing; e.g. mary ann smith
        // gives MS.
        return "${parts.firstOrNull()?.let { it.take(it.offsetByCodePoints(0, minOf(it.length, 1))) } ?: ""}${if (parts.size > 1) parts.lastOrNull()?.let { it.take(it.offsetByCodePoints(0, minOf(it.length, 1))) } ?: "" else ""}".uppercase(Locale.ROOT)
    }
}
