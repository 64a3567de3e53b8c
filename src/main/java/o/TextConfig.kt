/*
 * Holds a card text element's margin, size, color, style, alignment and line limit; the margin
 * goes to the base config and margin() returns it.
 */
package o

import com.prirero.android.cardblock.elements.CardElementMargin as Spacing
import com.prirero.android.cardblock.elements.CardElementConfig as LayoutConfig

data class TextConfig(
    private val margin: Spacing,
    @JvmField val size: Int,
    @JvmField val color: String,
    private val style: String,
    @JvmField val alignment: String?,
    @JvmField val maxNumOfLines: Int
) : LayoutConfig(margin) {
    override fun margin(): Spacing {
        return this.margin
    }
}
