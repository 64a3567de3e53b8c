/*
 * Read-only value describing an image element: its size, corner radius, title and subtitle text
 * styling, and a color overlay. Equality and hashing cover all sixteen constructor values, so
 * configs built from equal arguments compare equal and hash alike. The margin is also handed to
 * the base class. Most fields are private, so outside code sees them only through equals, hashCode
 * and toString.
 */
package o

import com.prirero.android.cardblock.elements.CardElementMargin
import com.prirero.android.cardblock.elements.CardElementConfig as BaseConfig

class ImageConfig(val margin: CardElementMargin,
                  val width: Int,
                  val height: Int,
                  private val maxWidth: Int,
                  private val cornerRadius: Int,
                  private val title: String,
                  private val titleColor: String,
                  private val titleSize: Int,
                  private val titleStyle: String,
                  private val titleMaxLines:Int,
                  private val subtitle: String,
                  private val subtitleColor: String,
                  private val subtitleSize: Int,
                  private val subtitleStyle: String,
                  private val overlayColor: String,
                  private val overlayOpacity: Float) : BaseConfig(margin) {

    /**
     * Checks fields in declaration order and returns false at the first mismatch. The other
     * object's private fields are readable here because the smart cast makes it an ImageConfig.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageConfig) return false

        if (margin != other.margin) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (maxWidth != other.maxWidth) return false
        if (cornerRadius != other.cornerRadius) return false
        if (title != other.title) return false
        if (titleColor != other.titleColor) return false
        if (titleSize != other.titleSize) return false
        if (titleStyle != other.titleStyle) return false
        if (titleMaxLines != other.titleMaxLines) return false
        if (subtitle != other.subtitle) return false
        if (subtitleColor != other.subtitleColor) return false
        if (subtitleSize != other.subtitleSize) return false
        if (subtitleStyle != other.subtitleStyle) return false
        if (overlayColor != other.overlayColor) return false
        // The Float is compared with compareTo rather than ==, so NaN equals NaN and 0.0f differs
        // from -0.0f, which matches Float.hashCode below.
        if (overlayOpacity.compareTo(other.overlayOpacity) != 0) return false

        return true
    }

    /**
     * Folds each field in the same order as equals, using the multiplier 31, and Int overflow
     * simply wraps. For example, a margin hash of 5 and a width of 10 give 31*5+10 = 165 before
     * height is added.
     */
    override fun hashCode(): Int {
        var result = margin.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + maxWidth
        result = 31 * result + cornerRadius
        result = 31 * result + title.hashCode()
        result = 31 * result + titleColor.hashCode()
        result = 31 * result + titleSize
        result = 31 * result + titleStyle.hashCode()
        result = 31 * result + titleMaxLines
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + subtitleColor.hashCode()
        result = 31 * result + subtitleSize
        result = 31 * result + subtitleStyle.hashCode()
        result = 31 * result + overlayColor.hashCode()
        result = 31 * result + overlayOpacity.hashCode()
        return result
    }

    /**
     * Lists every field for logging, private ones included, and String fields print without
     * quotes.
     */
    override fun toString(): String {
        return "ImageConfig(margin=$margin, " +
                "width=$width, " +
                "height=$height, " +
                "maxWidth=$maxWidth," +
                " cornerRadius=$cornerRadius," +
                " title=$title," +
                " titleColor=$titleColor," +
                " titleSize=$titleSize," +
                " titleStyle=$titleStyle," +
                " titleMaxLines=$titleMaxLines," +
                " subtitle=$subtitle," +
                " subtitleColor=$subtitleColor," +
                " subtitleSize=$subtitleSize," +
                " subtitleStyle=$subtitleStyle," +
                " overlayColor=$overlayColor," +
                " overlayOpacity=$overlayOpacity)"
    }

}
