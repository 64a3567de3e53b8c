package o

import com.prirero.android.cardblock.elements.CardElementMargin
import com.prirero.android.cardblock.elements.CardElementConfig

data class TextConfig(
    private val margin: CardElementMargin,
    @JvmField val size: Int,
    @JvmField val color: String,
    private val style: String,
    @JvmField val alignment: String?,
    @JvmField val maxNumOfLines: Int
) : CardElementConfig(margin) {
    /**
     * Returns the margin passed to the constructor.
     */
    override fun margin(): CardElementMargin {
        return this.margin
    }
}
