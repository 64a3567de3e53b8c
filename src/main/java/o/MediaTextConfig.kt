/*
 * Immutable settings for a card's media-text element: title, subtitle and side title with colour,
 * font size, style and line limits, plus an optional image with size, corner radius and shape. The
 * margin goes to the CardElementConfig superclass and is also kept here for margin() to return.
 */
package o

import com.prirero.android.cardblock.elements.CardElementMargin
import com.prirero.android.cardblock.elements.CardElementConfig

import com.prirero.android.cardblock.elements.CardElementShape
import com.prirero.android.cardblock.elements.text.TextElementStyleType
import com.prirero.android.models.AppScriptInfo

/**
 * Text and image sources are nullable but their styling fields are not, so styling must be
 * supplied even when the text or image is absent. Data-class equality and copy include margin.
 */
data class MediaTextConfig(
    val title: String?,
    val titleColor: String,
    val titleFontSize: Int,
    val titleStyleType: TextElementStyleType,
    val titleMaxNumOfLines: Int,

    val subtitle: String?,
    val subtitleColor: String,
    val subtitleFontSize: Int,
    val subtitleMaxNumOfLines: Int,
    val subtitleStyleType: TextElementStyleType,

    val sideTitle: String?,
    val sideTitleColor: String,
    val sideTitleFontSize: Int,
    val sideTitleStyleType: TextElementStyleType,
    val sideTitleAction: AppScriptInfo?,
    val shouldShowUserInitials: Boolean,

    val imageSrc: String?,
    val imageWidth: Int,
    val imageHeight: Int,
    val imageCornerRadius: Int,
    val imageShape: CardElementShape,
    private val margin: CardElementMargin
) : CardElementConfig(margin) {

    /**
     * Returns the same margin passed to the CardElementConfig constructor.
     */
    override fun margin(): CardElementMargin {
        return margin
    }

    /**
     * These getters always return fixed defaults; a config's own styles are titleStyleType,
     * subtitleStyleType and sideTitleStyleType.
     */
    companion object {
        private val defaultTitleStyle = TextElementStyleType.BOLD
        private val defaultSubtitleStyle = TextElementStyleType.NORMAL
        private val defaultSideTitleStyle = TextElementStyleType.NORMAL

        fun titleStyle(): TextElementStyleType {
            return this.defaultTitleStyle
        }

        fun sideTitleStyle(): TextElementStyleType {
            return this.defaultSideTitleStyle
        }

        fun subtitleStyle(): TextElementStyleType {
            return this.defaultSubtitleStyle
        }
    }

}
