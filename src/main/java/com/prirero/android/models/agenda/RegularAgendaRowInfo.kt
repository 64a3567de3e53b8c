/*
 * Renders a regular agenda row: start, end, title, an optional subtitle, a chip for each tag and
 * an image for each inline image, all rebuilt on each bind. Inline images follow the
 * shouldShowInitials flag from AppDependencies. With it, a missing or failed image becomes an
 * initials or colored-circle drawable. Without it, the placeholder is a "nophoto" icon. After the
 * layouts are filled, the bottom padding is chosen from their visibility. Then the shared
 * check-mark drawable is shown or hidden, and contrast-mode styles are applied. Tag and
 * InlineImage are serializable JSON holders for the nested list entries.
 */
package com.prirero.android.models.agenda

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode
import com.google.android.flexbox.FlexboxLayout
import com.honda.hondaevents.R
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter
import com.prirero.android.databinding.RowAgendaRegularBinding
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import java.io.Serializable
import o.AvatarPainter
import common.CheckMarkDrawable
import app.AppDependencies
import app.BorderOptions
import app.ImageLoader
import com.prirero.android.helpers.ThemeSet as EventTheme
import common.ViewVisibility
import common.MaterialColors
import common.UiUtils

/**
 * A regular row in the agenda
 */
class RegularAgendaRowInfo : BaseAgendaRowInfo() {

    /**
     * Mapped from "inline_images"; null or an empty list hides the images layout.
     */
    @JsonProperty("inline_images")
    var inlineImages: List<InlineImage>? = null
        private set
    /**
     * Mapped from "tags"; null or an empty list hides the tags layout.
     */
    @JsonProperty("tags")
    var tags: List<Tag>? = null
        private set

    /**
     * Returns early for holders that are not RegularAgendaViewHolder, so a mismatched holder keeps
     * its old content.
     */
    override fun bindToViewHolder(holder: AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder, position: Int, simpleDayInfo: String) {
        if (holder !is AgendaDayRecyclerAdapter.RegularAgendaViewHolder) {
            return
        }
        val binding = holder.binding

        binding.startTime.text = start
        binding.endTime.text = end
        binding.title.text = title

        // Null and empty subtitles both hide the view; the show call is needed because a recycled
        // holder may have been hidden before.
        if (TextUtils.isEmpty(subtitle)) {
            ViewVisibility.hide(binding.subtitle)
        } else {
            binding.subtitle.text = subtitle
            ViewVisibility.show(binding.subtitle)
        }

        // Both flexbox layouts are cleared first; without this, a recycled holder would keep its
        // previous row's chips and images and add new ones after them.
        binding.tagsLayout.removeAllViews()
        binding.imagesLayout.removeAllViews()

        val context = binding.tagsLayout.context

        binding.title.setTypeface(Typeface.DEFAULT, Typeface.BOLD)

        if (tags.isNullOrEmpty().not()) {
            val margin = UiUtils.dp(4)
            // Each tag becomes a 13dp TextView chip with 4dp right and bottom margins, tinted over
            // the shape_tag drawable.
            tags!!.forEach { tag ->
                val view = TextView(context)

                val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, margin, margin)

                view.layoutParams = params

                val tagBackground = context.resources.getDrawable(R.drawable.shape_tag)
                // Requires a non-null backgroundColor on every tag because of the !! operator. The
                // second argument is the themer primary color, or black when that is null.
                tagBackground.setColorFilter(ThemeHelper.instance().getColor(tag.backgroundColor!!, Themer.primaryColor() ?: Color.BLACK), PorterDuff.Mode.SRC_ATOP)
                view.background = tagBackground

                view.text = tag.label
                // fontColor is likewise required, with white as the second argument.
                view.setTextColor(ThemeHelper.instance().getColor(tag.fontColor!!, Color.WHITE))
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                // Chips are excluded from accessibility and have no content description.
                view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                view.contentDescription = null

                binding.tagsLayout.addView(view)
            }

            ViewVisibility.show(binding.tagsLayout)
        } else {
            ViewVisibility.hide(binding.tagsLayout)
        }

        if (inlineImages.isNullOrEmpty().not()) {
            // Inline images are 42dp squares with 6dp right and bottom margins.
            val imageSize = UiUtils.dp(42)
            val margin = UiUtils.dp(6)

            inlineImages!!.forEach { inlineImage -> binding.imagesLayout.addView(getInlineImage(context, inlineImage, imageSize, margin)) }

            ViewVisibility.show(binding.imagesLayout)
        } else {
            ViewVisibility.hide(binding.imagesLayout)
        }

        // Update padding
        val bottomPadding: Int = when {
            // Reads the visibility set just above, so this must stay after the tag and image
            // blocks. Either layout showing gives 4dp, and neither gives 8dp.
            binding.tagsLayout.visibility == View.VISIBLE -> UiUtils.dp(4)
            binding.imagesLayout.visibility == View.VISIBLE -> UiUtils.dp(4)
            else -> UiUtils.dp(8)
        }

        // Registration Check
        showOrHideRegistrationCheckMark(binding, isRegistered, registeredImage)
        // Changes the check-mark icon only for registered rows, and only when the theme has a
        // "list_row" node under "sessionslist_nav".
        themeRegistrationCheckMarkIconEventually(binding, isRegistered)

        // Padding
        binding.root.setPadding(0, 0, 0, bottomPadding)

        // Runs last in the bind, after all texts and visibilities are set.
        themeForContrastMode(binding)
    }

    /**
     * Every call passes NullNode as its directives; the container gets Background3, the title
     * Foreground1, and the times and subtitle Foreground2.
     */
    private fun themeForContrastMode(binding: RowAgendaRegularBinding) {
        Themer.applyBackground(binding.rowAgendaContainer, NullNode.getInstance(), ContrastModeColor.Background3)
        Themer.applyTextStyle("", binding.startTime, NullNode.getInstance(), ContrastModeColor.Foreground2)
        Themer.applyTextStyle("", binding.endTime, NullNode.getInstance(), ContrastModeColor.Foreground2)
        Themer.applyTextStyle("", binding.subtitle, NullNode.getInstance(), ContrastModeColor.Foreground2)
        Themer.applyTextStyle("", binding.title, NullNode.getInstance(), ContrastModeColor.Foreground1)
    }

    /**
     * When the row is not registered, the view is only hidden and its drawable is left as it was.
     */
    fun showOrHideRegistrationCheckMark(binding: RowAgendaRegularBinding, isRegistered: Boolean, registrationCheckMarkDrawable: CheckMarkDrawable?) =
            if (isRegistered) {
                binding.registeredCheck.setImageDrawable(registrationCheckMarkDrawable)
                ViewVisibility.show(binding.registeredCheck)
            } else {
                ViewVisibility.hide(binding.registeredCheck)
            }

    fun themeRegistrationCheckMarkIconEventually(binding: RowAgendaRegularBinding, isRegistered: Boolean) {
        if (isRegistered) {
            val eventTheme = eventTheme
            // The safe-call check guards the second lookup below, which uses plain calls and
            // relies on this check having found a non-null node.
            if (eventTheme.getNav("sessionslist_nav")?.get("list_row") != null) {
                val rowTheme = eventTheme.getNav("sessionslist_nav").get("list_row")
                themeCheckMarkRight(binding.registeredCheck, rowTheme)
            }
        }
    }

    fun themeCheckMarkRight(registeredCheck: ImageView?, themeDirectives: JsonNode?) {
        // Does nothing if either argument is null.
        if (registeredCheck != null && themeDirectives != null) Themer.applyImageView("", registeredCheck, themeDirectives)
    }

    /**
     * Fetched from the ThemeHelper instance on each access rather than stored.
     */
    val eventTheme: EventTheme
        get() = ThemeHelper.instance().theme

    private fun getInlineImage(context: Context, imageData: InlineImage, imageSize: Int, margin: Int): ImageView {
        val imageView = ImageView(context)

        val params = FlexboxLayout.LayoutParams(imageSize, imageSize)
        params.setMargins(0, 0, margin, margin)

        imageView.layoutParams = params

        val shouldShowInitials = AppDependencies.spanEventMapper.shouldShowInitials()

        // A null URL with initials enabled builds the drawable at once and starts no load.
        // Otherwise the URL, or an empty string when it is null, is loaded with a border.
        if (imageData.url == null && shouldShowInitials) {
            imageView.setImageDrawable(buildInlineRoundImageDrawable(imageData))
        } else {

            ImageLoader.loadWithBorder(imageData.url ?: "",
                imageView,
                if (shouldShowInitials) {
                    null
                } else {
                    // The nophoto icon is passed only when initials are disabled; with initials
                    // enabled, null is passed here.
                    ImageLoader.resolveImageUrl("icon.nophoto/file.png")
                },
                true,
                object : ImageLoader.ImageLoadCallback() {
                    override fun onLoadingFailed(e: Exception?) {
                        if (shouldShowInitials) {
                            // Handler() binds to the looper of the thread running this callback,
                            // and the initials drawable is set via a post on it.
                            val mainThreadHandler = Handler()
                            mainThreadHandler.post {
                                imageView.setImageDrawable(buildInlineRoundImageDrawable(imageData))
                            }
                        }
                    }

                    override fun onLoadingComplete(resource: Drawable?) {
                        // A null resource falls back to initials when enabled. Otherwise a second
                        // bordered load of the nophoto icon runs with an empty callback.
                        if (resource != null) {
                            imageView.setImageDrawable(resource)
                        } else {
                            if (shouldShowInitials) {
                                imageView.setImageDrawable(buildInlineRoundImageDrawable(imageData))
                            } else {
                                ImageLoader.loadWithBorder(
                                    ImageLoader.resolveImageUrl("icon.nophoto/file.png"),
                                    imageView,
                                    null,
                                    true,
                                    object : ImageLoader.ImageLoadCallback() {}
                                )
                            }
                        }
                    }
                },
                BorderOptions(color = context.resources.getColor(R.color.image_border), width = 2)
            )
        }
        return imageView
    }

    /**
     * Uses the initials drawable only when the URL is null or empty and the title is non-empty.
     * For example, url null with title "Ann" gives round text. url null with title null gives the
     * tinted oval.
     */
    fun buildInlineRoundImageDrawable(imageData: InlineImage): Drawable {
        val url = imageData.url
        val title = imageData.title

        // The color is taken from the title, including when the title is null, and it tints both
        // results.
        val color = getMaterialColor(title)

        if (TextUtils.isEmpty(url) && !title.isNullOrEmpty()) {
            return getRoundTextDrawable(UiUtils.format(title), color)
        }
        // fallback to plain color circle
        val shape = getOvalShapeDrawable()
        shape.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        return shape
    }

    fun getMaterialColor(key: Any?): Int {
        return MaterialColors.palette.forKey(key)
    }

    fun getRoundTextDrawable(text: String?, color: Int): Drawable {
        return AvatarPainter.builder().buildRound(text, color)
    }

    fun getOvalShapeDrawable(): ShapeDrawable {
        return ShapeDrawable(OvalShape())
    }


    /**
     * One tag entry from the JSON "tags" list, with setters private to deserialization.
     */
    class Tag : Serializable {

        @JsonProperty("label")
        var label: String? = null
            private set
        @JsonProperty("font_color")
        var fontColor: String? = null
            private set
        @JsonProperty("background_color")
        var backgroundColor: String? = null
            private set

        /**
         * Quotes each field; null fields print as null.
         */
        override fun toString(): String {
            return "Tag{" +
                    "label='" + label + '\''.toString() +
                    ", font_color='" + fontColor + '\''.toString() +
                    ", backgroundColor='" + backgroundColor + '\''.toString() +
                    '}'.toString()
        }

        companion object {

            //id to allow serialization
            private const val serialVersionUID = 962804084259878542L
        }

    }

    /**
     * One entry from "inline_images"; a null url is treated as no image by the bind logic above.
     */
    class InlineImage : Serializable {

        @JsonProperty("title")
        var title: String? = null
            private set
        @JsonProperty("url")
        var url: String? = null
            private set

        override fun toString(): String {
            return "InlineImage{" +
                    "title='" + title + '\''.toString() +
                    ", url='" + url + '\''.toString() +
                    '}'.toString()
        }

        companion object {

            //id to allow serialization
            private const val serialVersionUID = 7130477987343384108L
        }
    }

    companion object {

        //id to allow serialization
        private const val serialVersionUID = -3845899632905316365L
        /**
         * A single CheckMarkDrawable held in the companion object and set on the check view of
         * every registered row.
         */
        private val registeredImage = CheckMarkDrawable();
    }
}
