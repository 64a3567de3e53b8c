/*
 * Turns one server-sent card element into an Android view. setupView picks a builder by
 * elementType, reads the raw config JSON key by key through the text, image, parseColor and dp
 * helpers, and caches the result. getView returns only that cached view, so setupView must run
 * first on the same instance.
 */
package com.prirero.android.cardblock.elements

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ImageLoader
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.cardblock.elements.actions.ActionsElementConfig
import com.prirero.android.cardblock.elements.actions.ActionsElementContract
import com.prirero.android.cardblock.elements.actions.ActionsElementPresenterImpl
import com.prirero.android.cardblock.elements.actions.ActionsElementView
import com.prirero.android.cardblock.elements.text.TextElementStyleType
import com.prirero.android.utils.ObjectMapperFactory
import common.Logger
import java.io.Serializable

/**
 * One element of a card block as the server sends it: its kind ("type") and its settings ("config").
 * [setupView] builds the element's view: text, image, media text (image, title, subtitle), actions and divider;
 * the other kinds are not shown yet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CardElementImpl : CardElement, Serializable {
    @field:JsonProperty("type")
    private var type: String? = null

    /**
     * Kept as a raw tree because each kind reads its own keys. setupView swaps null for a
     * MissingNode, so every lookup falls back to its default.
     */
    @field:JsonProperty("config")
    private var config: JsonNode? = null

    @Transient
    private var view: View? = null

    /**
     * Derived on each read from the raw type string, ignoring case. Null or an unlisted name gives
     * UNKNOWN, which lands in the hidden fallback branch.
     */
    val elementType: CardElementType
        get() = CardElementType.fromString(type)

    @JsonIgnore
    override fun setupView(parent: View) {
        val context = parent.context
        val config = config ?: MissingNode.getInstance()
        view = when (elementType) {
            CardElementType.TEXT -> text(parent, config, "text", "size", "color", "style")
            CardElementType.IMAGE -> image(parent, config.path("url").asText(null))
            CardElementType.MEDIATEXT -> LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // asText(null) yields null for a missing key, so the image appears only when
                // image_url is present. The title is always added; the subtitle only when its key
                // exists.
                config.path("image_url").asText(null)?.let { addView(image(parent, it)) }
                addView(text(parent, config, "title", "title_size", "title_color", "title_style"))
                if (config.has("subtitle")) addView(text(parent, config, "subtitle", "subtitle_size", "subtitle_color", "subtitle_style"))
            }
            CardElementType.ACTIONS -> ActionsElementView(context).also {
                val presenter: ActionsElementContract.ActionsElementPresenter = ActionsElementPresenterImpl(it)
                // treeToValue maps the config tree onto ActionsElementConfig; a config that does
                // not fit can make the mapper throw out of setupView.
                presenter.setup(ObjectMapperFactory.getMapper().treeToValue(config, ActionsElementConfig::class.java))
            }
            CardElementType.DIVIDER -> View(context).apply {
                setBackgroundColor(parseColor(config.path("color").asText(null), Color.LTGRAY))
                // Full width and 1 dp tall: at density 2.0 that is 2 px.
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(parent, 1))
            }
            else -> View(context).apply {
                // A gone placeholder still gives getView a view, while taking no space in the
                // card.
                visibility = View.GONE
                Logger.warn("Card element of kind $type is not shown")
            }
        }
    }

    @JsonIgnore
    override fun getView(): View = view ?: throw IllegalStateException("setupView was not called")

    private fun text(parent: View, config: JsonNode, text: String, size: String, color: String, style: String) =
        TextView(parent.context).apply {
            this.text = config.path(text).asText("")
            setTextSize(TypedValue.COMPLEX_UNIT_SP, config.path(size).asDouble(14.0).toFloat())
            setTextColor(parseColor(config.path(color).asText(null), Color.GRAY))
            // A missing style reads as an empty string, so only a value equal to BOLD, in any
            // case, makes the text bold.
            if (config.path(style).asText().equals(TextElementStyleType.BOLD.name, ignoreCase = true)) {
                setTypeface(typeface, Typeface.BOLD)
            }
            val margin = dp(parent, 8)
            setPadding(margin, margin, margin, margin)
        }

    private fun image(parent: View, url: String?) = ImageView(parent.context).apply {
        adjustViewBounds = true
        ImageLoader.load(url, this)
    }

    /**
     * Null, empty and any string Color.parseColor rejects, such as "blue-ish", all give the
     * caller's default.
     */
    private fun parseColor(color: String?, default: Int) =
        try { if (color.isNullOrEmpty()) default else Color.parseColor(color) } catch (e: IllegalArgumentException) { default }

    /**
     * Converts dp to px and truncates: 1 dp at density 1.5 gives 1.5, which becomes 1 px.
     */
    private fun dp(parent: View, value: Int) = (value * parent.resources.displayMetrics.density).toInt()
}
