/*
 * Styles Android views from a Jackson JSON theme tree. Most apply methods take the child named by
 * `type` when present, otherwise the whole node. They run it through resolveSelectors to fold in
 * device and orientation variant keys, then read keys such as background_color, border_color,
 * font_color and corner_radius to set drawables, colors, layout params and visibility. When
 * contrastModeHelper reports a non-default appearance and a contrast color is supplied, most
 * methods use that helper's color instead of the theme. Resolved nodes are memoized in one shared
 * cache that only clearCache empties, and toolbarColor is shared state written by applyToolbar or
 * loadToolbarColor and read by primaryColor.
 */
package com.prirero.android.helpers

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.Pair
import android.util.StateSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.MissingNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.button.MaterialButton
import com.honda.hondaevents.R
import com.prirero.android.models.enums.TextGravity
import com.prirero.android.models.enums.VerticalGravity
import com.prirero.android.utils.image.ScaleMode
import com.viewpagerindicator.CirclePageIndicator
import androidx.core.content.ContextCompat
import app.App
import app.AppDependencies
import androidx.cardview.widget.CardView
import common.CheckmarkBackgroundDrawable
import app.CheckmarkCornerDrawable as CheckmarkDrawable
import common.DeviceInfo
import common.Logger as CrashLog
import common.ExpanderDrawable
import androidx.core.widget.ImageViewCompat as ImageViewTintAccessor
import o.ImageWidget
import o.dpToPx
import common.PaddingHelper
import common.ProgressTarget
import android.graphics.drawable.ColorDrawable as SolidColorDrawable
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object Themer {

    private val themeHelper: ThemeHelper = ThemeHelper.create()
    private val contrastModeHelper = AppDependencies.contrastModeHelper

    /**
     * Each constant pairs a key suffix with a Condition that is evaluated at match time, so
     * orientation and tablet checks read the configuration current at that call. Android always
     * matches and iOS never does.
     */
    enum class ThemeSelector(suffix: String, private val condition: Condition) {
        Android("_android", {true}),
        iOS("_ios", {false}),
        Landscape("_landscape", {context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE}),
        Phone("_phone", {!DeviceInfo.isTablet(context)}),
        Portrait("_portrait", {context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT}),
        Tablet("_tablet", {DeviceInfo.isTablet(context)});

        private val suffix: String = suffix

        /**
         * Any exception thrown by the condition counts as no match, so the variant key is
         * discarded by resolveSelectors instead of aborting the theming call.
         */
        fun matches(): Boolean =
                try {
                    condition.test()
                }
                catch (e: Exception) {
                    false
                }

        companion object {
            /**
             * Only keys starting with "_" are parsed. The key is split on "_", trailing empty
             * pieces are dropped, and each piece is lowercased and prefixed with "_" again before
             * lookup; unknown pieces are skipped. Example: "_Tablet_landscape" splits into "",
             * "Tablet", "landscape", giving "_", "_tablet", "_landscape". The first matches
             * nothing, so the result is [Tablet, Landscape]. Duplicates are kept. An empty result
             * tells resolveSelectors to treat the key as an ordinary field.
             */
            fun parse(identifier: String?): List<ThemeSelector> {
                val set = mutableListOf<ThemeSelector>()
                if (identifier != null && identifier.startsWith("_")) {
                    val suffixes = Arrays.asList(*identifier.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()).map { "_${it.lowercase(Locale.getDefault())}" }
                    for (suffix in suffixes) {
                        val selector = find(suffix)
                        if (selector != null) {
                            set.add(selector)
                        }
                    }
                }
                return set
            }

            /**
             * Linear scan with an exact, case-sensitive comparison; parse has already lowercased
             * the piece.
             */
            private fun find(suffix: String?): ThemeSelector? {
                for (value in ThemeSelector.values()) {
                    if (value.suffix == suffix) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * These suffixes are plain child keys such as "_selected". ThemeSelector.parse maps none of
     * them to a selector, so resolveSelectors leaves them in place, and the apply methods read
     * them with node.path(...) for the alternate state. In this file only Selected is read.
     */
    enum class SpecificThemeSelector(val suffix: String) {
        Disabled("_disabled"),
        Highlighted("_highlighted"),
        Selected("_selected"),
        Secondary("_secondary"),
        Placeholder("_placeholder")
    }

    private val TAG = "Themer"
    /**
     * Maps an input node to its resolved node plus the changed flag of that pass. Because the
     * resolved value depends on selector matches at the time of computing, a cached entry keeps
     * the orientation and device result seen then until clearCache runs.
     */
    private val cache = ConcurrentHashMap<JsonNode, Pair<JsonNode, Boolean>>()
    /**
     * Application context read by the ThemeSelector conditions.
     */
    private val context = App.appContext()
    /**
     * Starts at 0 rather than null, so the !! in primaryColor does not throw before any toolbar
     * color has been loaded; the code here only ever assigns it non-null values.
     */
    private var toolbarColor: Int? = 0

    /**
     * In contrast mode the contrast helper's Primary color is returned, with the last toolbar
     * color as its fallback argument; otherwise the stored toolbar color is returned unchanged.
     */
    fun primaryColor(): Int? =
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            contrastModeHelper.getColor(ContrastModeColor.Primary, toolbarColor!!)
        }
        else {
            toolbarColor
        }

    /**
     * Overlays target onto source. A null, missing or JSON-null target returns source, and a null
     * or missing source returns target itself without a copy. Two arrays concatenate into a copy
     * of source. Two objects merge field by field into a deep copy of source. Any other mix of
     * types, such as an object source with an array target, returns source. Example:
     * {"a":1,"b":{"x":1}} merged with {"b":{"y":2},"c":3} gives {"a":1,"b":{"x":1,"y":2},"c":3}.
     */
    fun mergeNodes(source: JsonNode?, target: JsonNode?): JsonNode? {
        if (target == null || target.isMissingNode || target.isNull) {
            return source
        }
        if (source == null || source.isMissingNode) {
            return target
        }

        if (source.isArray && target.isArray) {
            // addAll returns the copied array itself, so the result is source's elements followed
            // by target's, and source is left as it was.
            return (source as ArrayNode).deepCopy().addAll(target as ArrayNode)
        }

        return if (source.isObject && target.isObject) {
            val mainNode: ObjectNode = (source as ObjectNode).deepCopy()
            val targetFields = target.fieldNames()
            while (targetFields.hasNext()) {
                val targetField = targetFields.next()
                // path yields a MissingNode for fields that source lacks, so new overlay fields
                // fall through to the last branch and are added.
                val mainChild = mainNode.path(targetField)
                val targetChild = target.path(targetField)
                when {
                    // Nested objects merge recursively. If that fails, a warning is logged and the
                    // base child stays as it was.
                    mainChild.isObject && targetChild.isObject -> {
                        try {
                            mainNode.put(
                                targetField,
                                mergeNodes((mainChild as ObjectNode).deepCopy(), targetChild)
                            )
                        } catch (e: Exception) {
                            CrashLog.warn(TAG, "Unable to merge json map")
                        }
                    }
                    mainChild.isArray && targetChild.isArray -> mainNode.put(
                        targetField,
                        (mainChild as ArrayNode).deepCopy().addAll(targetChild as ArrayNode)
                    )
                    // A base array or object is kept when the overlay value is of another kind;
                    // for example, base "title":{...} with overlay "title":"x" keeps the object.
                    // In every remaining case, including scalars and new keys, the overlay value
                    // replaces or adds the field.
                    mainChild.isArray && !targetChild.isArray -> {}
                    mainChild.isObject && !targetChild.isObject -> {}
                    else -> mainNode.put(targetField, targetChild)
                }
            }
            mainNode
        } else {
            source
        }
    }

    /**
     * Folds the list left to right, starting from MissingNode, so later nodes override earlier
     * ones. The first node is returned as is, without a copy, and an empty list returns
     * MissingNode.
     */
    fun mergeAll(nodes: List<JsonNode>): JsonNode {
        var result: JsonNode? = MissingNode.getInstance()

        for (node in nodes) {
            result = mergeNodes(result, node)
        }

        // Cannot be null: mergeNodes returns the non-null target for a missing source, and a
        // non-null source after that.
        return result!!
    }

    // Merges matching selector keys (e.g. "_tablet") into the node, repeating until nothing changes.
    private fun resolveSelectors(source: JsonNode): JsonNode {
        // Set on every pass from the pair that pass produced; it decides whether another pass
        // runs.
        var changed: Boolean
        var previous = source

        do {
            val cached: Pair<JsonNode, Boolean>
            // A cache hit reuses both the resolved node and its changed flag, so an input that
            // already changed once resolves again by following its cached chain.
            if (cache.containsKey(previous)) {
                cached = cache[previous]!!
            }
            else if (!previous.isObject) {
                cached = Pair.create(previous, false)
                cache[previous] = cached
            }
            else {
                // Work on a deep copy so that removing keys through the iterator never alters the
                // input, which is also the cache key.
                val copy: ObjectNode = (previous as ObjectNode).deepCopy()
                val fields = copy.fields()
                var result: JsonNode = copy
                changed = false
                // Only the top-level fields are examined. Selector keys inside child objects
                // remain until that child is resolved on its own, as applyTextStyle does for
                // "title".
                while (fields.hasNext()) {
                    val field = fields.next()
                    val selectors = ThemeSelector.parse(field.key)
                    if (selectors.isNotEmpty()) {
                        // Every selector key is removed, whether or not it matches and whatever
                        // its value. A key whose value is not an object is dropped without being
                        // merged.
                        fields.remove()
                        val value = field.value
                        if (value != null && value.isObject) {
                            var selectorsOk = true
                            // All selectors in one key must match. For example,
                            // "_tablet_landscape" applies only on a tablet in landscape.
                            for (selector in selectors) {
                                if (!selector.matches()) {
                                    selectorsOk = false
                                    break
                                }
                            }
                            if (selectorsOk) {
                                // The node so far (with any variant merged before, less this key) is the base
                                // and the variant the overlay, so variant fields win over base fields of the same name.
                                result = mergeNodes((result as ObjectNode).without<ObjectNode>(field.key), value)!!
                                // After the first merge, result is a separate copy made by
                                // mergeNodes, so later removals through the iterator reach only
                                // copy. That is why the merge strips the key from result with
                                // without() as well.
                                changed = true
                            }
                        }
                    }
                }
                // Stores what this pass produced for this exact input.
                cached = Pair.create(result, changed)
                cache[previous] = cached
            }
            previous = cached.first
            changed = cached.second
        }
        // Another pass runs after any change, because a merged variant can bring its own selector
        // keys, and non-matching keys met after the first merge are still in result. A pass that
        // merges nothing strips such keys and stops.
        while (changed)
        
        return previous
    }

    /**
     * In a non-default appearance, contrastColor must be non-null because of the !!. Otherwise the
     * resolved node's background_color is used, with DKGRAY as the colorOrDefault fallback.
     */
    fun backgroundColor(type: String, json: JsonNode, contrastColor: ContrastModeColor?): Int? =
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            contrastModeHelper.getColor(contrastColor!!, Color.WHITE)
        } else {
            // The selection pattern shared by most methods: the child named `type` is resolved if
            // it exists, else the whole node. With type "" the whole node is used unless a key ""
            // exists.
            val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
            themeHelper.colorOrDefault(node.path("background_color").asText(), Color.DKGRAY)
        }

    /**
     * toolbarColor is updated only when background_color parses, and the toolbar background is set
     * at the same time, so primaryColor reflects the last successfully themed toolbar.
     */
    fun applyToolbar(type: String, toolbar: Toolbar, json: JsonNode) {
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)

        if (node.has("background_color")) {
            themeHelper.parseColor(node.path("background_color").asText())?.let {
                toolbarColor = it
                toolbar.setBackgroundColor(it)
            }
        }
    }

    /**
     * Resolves the whole node, with no type child. Unlike applyToolbar, an unparseable value still
     * sets toolbarColor, to the DKGRAY fallback.
     */
    fun loadToolbarColor(json: JsonNode) {
        val node = resolveSelectors(json)

        if (node.has("background_color")) {
            toolbarColor = themeHelper.colorOrDefault(node.path("background_color").asText(), Color.DKGRAY)
        }
    }

    fun applyBackground(type: String, target: ScrollView, json: JsonNode, contrastColor: ContrastModeColor?) {
        applyBackgroundTo(type, target, json, contrastColor)
    }

    fun applyBackground(target: View, json: JsonNode, contrastColor: ContrastModeColor?) {
        applyBackgroundTo("", target, json, contrastColor)
    }

    /**
     * Same source as backgroundColor, but a null contrastColor in contrast mode falls back to the
     * theme value instead of failing, and the theme fallback is WHITE.
     */
    fun backgroundColorValue(type: String, json: JsonNode, contrastColor: ContrastModeColor?): Int? {
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
        return if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Default || contrastColor == null) {
            themeHelper.colorOrDefault(node.path("background_color").asText(), Color.WHITE)
        } else {
            contrastModeHelper.getColor(contrastColor, Color.WHITE)
        }
    }

    /**
     * Order of work: background image, then one color source, then the "hidden" visibility. A
     * contrast color wins over theme colors; a background_color with a border_color builds a
     * stroked GradientDrawable; a background_color alone goes through applyBackgroundColors with
     * its selected variant; with neither, the target becomes transparent.
     */
    fun applyBackgroundTo(type: String, target: View?, json: JsonNode, contrastColor: ContrastModeColor?) {
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
        // The "_selected" child holds the pressed or selected values; when absent, its reads
        // return nothing and only the normal state is styled.
        val selected = node.path(SpecificThemeSelector.Selected.suffix)
        // For a CardView, styling goes to its first child so that the card's own background and
        // corners are kept.
        val view = if (target is CardView) {
            try {
                (target as ViewGroup).getChildAt(0)
            } catch (e: Exception) {
                throw RuntimeException("CardView must have at least on child view")
            }
        }
        else {
            target
        }

        if (node.has("background_image")) {
            themeHelper.applyBackgroundImage(node.path("background_image").asText(), selected.path("background_image").asText(), view, themeHelper.context, null)
        }

        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default && contrastColor != null) {
            view!!.setBackgroundColor(contrastModeHelper.getColor(contrastColor, Color.WHITE))
        } else if (node.has("background_color") && !TextUtils.isEmpty(node.path("background_color").asText())) {
            // The corner radius comes from border_width, used as raw pixels. Example: "8" gives 8f
            // and "-3" gives 0f; a non-integer such as "2.5" makes toInt throw
            // NumberFormatException.
            if (node.has("border_color")) {
                val backgroundDrawable = GradientDrawable().mutate() as GradientDrawable
                val radius = node.path("border_width").asText()

                if (!TextUtils.isEmpty(radius)) {
                    val borderRadius = radius.toInt()
                    backgroundDrawable.cornerRadius = if (borderRadius > 0) borderRadius.toFloat() else 0f
                }

                if (node.has("background_color")) {
                    themeHelper.fillDrawableStates(
                        backgroundDrawable,
                        node.path("background_color").asText(),
                        selected.path("background_color").asText()
                    )
                }

                val borderColor = themeHelper.parseColor(node.path("border_color").asText())
                if (borderColor != null) {
                    // The stroke is always 1dp wide, whatever border_width says.
                    backgroundDrawable.setStroke(dpToPx(1f).toInt(), borderColor)
                }
                ThemeHelper.applyDrawable(backgroundDrawable, view)
            }
            else {
                val color = themeHelper.parseColor(node.path("background_color").asText())
                themeHelper.parseColor(selected.path("background_color").asText())
                // An unparseable normal color returns here, before applyVisibility, so "hidden" is
                // not applied on this path.
                if (color == null) {
                    return
                }
                themeHelper.applyBackgroundColors(
                    node.path("background_color").asText(),
                    selected.path("background_color").asText(),
                    view
                )
            }
        }
        else {
            // This sets the outer target, which for a CardView is the card itself rather than its
            // child.
            val defaultColor = themeHelper.colorOrDefault(null, Color.TRANSPARENT)
            target?.setBackgroundColor(defaultColor)
        }

        applyVisibility(target, node)

    }

    /**
     * Uses fixed 10dp corners and a single fill color, with no selected state, contrast color or
     * visibility handling.
     */
    fun applyCardBackground(type: String, target: View, json: JsonNode) {
        var node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
        if (node.has("background_color")) {
            val backgroundDrawable = GradientDrawable().mutate() as GradientDrawable
            backgroundDrawable.cornerRadius = dpToPx(10f)
            themeHelper.fillDrawable(backgroundDrawable, node.path("background_color").asText())
            target.background = backgroundDrawable
        }
    }

    /**
     * Only a "hidden" value that String.toBoolean reads as true, which is "true" in any case, sets
     * GONE. Any other value, such as "1", forces VISIBLE, and an absent key leaves visibility
     * untouched. Returns true only when the view was hidden; target must be non-null whenever the
     * key exists.
     */
    private fun applyVisibility(target: View?, node: JsonNode) : Boolean {
        if (node.has("hidden")) {
            if (node.path("hidden").asText().toBoolean()) {
                target!!.visibility = View.GONE
                return true
            }
            else {
                target!!.visibility = View.VISIBLE
            }
        }
        return false
    }

    /**
     * The view's background serves as the border line. bottom_border_color takes priority, with
     * its selected variant; otherwise list.separator_color is used for both states.
     */
    fun applyBottomBorder(target: View, json: JsonNode) {
        val node = resolveSelectors(json)
        val selected = node.path(SpecificThemeSelector.Selected.suffix)

        if (node.has("bottom_border_color")) {
            themeHelper.applyBackgroundColors(
                node.path("bottom_border_color").asText(),
                selected.path("bottom_border_color").asText(),
                target
            )
        }
        else if (node.has("list") && node.path("list").has("separator_color")) {
            themeHelper.applyBackgroundColors(
                node.path("list").path("separator_color").asText(),
                node.path("list").path("separator_color").asText(),
                target
            )
        }

        applyVisibility(target, node)
    }

    /**
     * The title is looked up on the unresolved source and handed to applyTextStyle, which resolves
     * it. A title present only inside a variant key is therefore not applied here.
     */
    fun applyButton(type: String, target: Button, json: JsonNode) {
        val source = if (json.has(type)) json.path(type) else json
        val node = resolveSelectors(source)
        val selected = node.path(SpecificThemeSelector.Selected.suffix)

        if (source.has("title")) {
            applyTextStyle(type, target, source.path("title"), null)
        }

        // With a border, border_width doubles as the corner radius in dp. Without a background, it
        // is also the stroke width. Example: "4" gives corners of dpToPx(4), while a filled border
        // keeps a 1dp stroke.
        if (node.has("border_color")) {
            val borderValue = node.path("border_width").asText()
            val borderRadius = if (!TextUtils.isEmpty(borderValue)) borderValue.toInt() else 0

            val drawable : Drawable?
            if (node.has("background_color")) {
                val stroke = dpToPx(borderRadius.toFloat()).toInt()

                val bgColor = node.path("background_color").asText()
                val bgSelectedColor = selected.path("background_color").asText()
                val sColor = node.path("border_color").asText()

                val defaultBackgroundColor = if (!TextUtils.isEmpty(bgColor)) themeHelper.parseColor(bgColor) else null
                val selectedBackgroundColor = if (!TextUtils.isEmpty(bgSelectedColor)) themeHelper.parseColor(bgSelectedColor) else null
                val strokeColor = if (!TextUtils.isEmpty(sColor)) themeHelper.parseColor(sColor) else null
                val defaultStroke = dpToPx(1f).toInt()

                // Both colors give a StateListDrawable. Pressed and selected states are added
                // before the wildcard because the first matching entry wins, so the default must
                // come last.
                if (defaultBackgroundColor != null && selectedBackgroundColor != null) {
                    val defaultDrawable = GradientDrawable().mutate() as GradientDrawable
                    defaultDrawable.setColor(defaultBackgroundColor)
                    if (strokeColor != null) {
                        defaultDrawable.setStroke(defaultStroke, strokeColor)
                    }
                    defaultDrawable.cornerRadius = stroke.toFloat()

                    // The selected drawable is built from the default one's constant state, then
                    // given its own color, stroke and radius.
                    val selectedDrawable = defaultDrawable.constantState!!.newDrawable() as GradientDrawable
                    selectedDrawable.setColor(selectedBackgroundColor)
                    if (strokeColor != null) {
                        selectedDrawable.setStroke(defaultStroke, strokeColor)
                    }
                    selectedDrawable.cornerRadius = stroke.toFloat()

                    val stateListDrawable = StateListDrawable()
                    stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), selectedDrawable)
                    stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
                    stateListDrawable.addState(StateSet.WILD_CARD, defaultDrawable)
                    drawable = stateListDrawable
                }
                else if (defaultBackgroundColor != null) {
                    val backgroundDrawable = GradientDrawable().mutate() as GradientDrawable
                    backgroundDrawable.setColor(defaultBackgroundColor)
                    backgroundDrawable.cornerRadius = stroke.toFloat()
                    drawable = backgroundDrawable
                }
                else {
                    drawable = null
                }
            }
            else {
                // Without background_color, only an outline is drawn, border_width dp wide.
                val backgroundDrawable = GradientDrawable().mutate() as GradientDrawable
                val strokeColor = themeHelper.parseColor(node.path("border_color").asText())
                if (strokeColor != null) {
                    backgroundDrawable.setStroke(dpToPx(borderRadius.toFloat()).toInt(), strokeColor)
                }
                drawable = backgroundDrawable
            }

            drawable?.let { ThemeHelper.applyDrawable(it, target) }
        }
        else if (node.has("background_color")) {
            val radiusValue = node.path("corner_radius").asText()
            val borderRadius = if (!TextUtils.isEmpty(radiusValue)) radiusValue.toInt() else 0
            // background_color must parse here, or the !! throws.
            val normalColor = themeHelper.parseColor(node.path("background_color").asText())!!
            val selectedColor = themeHelper.colorOrDefault(selected.path("background_color").asText(), normalColor)
            // The empty state set matches every state, so the ripple always uses selectedColor,
            // which equals normalColor when there is no "_selected" background.
            val colorStateList = ColorStateList(arrayOf<IntArray>(IntArray(0)), intArrayOf(selectedColor))
            val backgroundDrawable = GradientDrawable().mutate() as GradientDrawable
            backgroundDrawable.setColor(normalColor)
            backgroundDrawable.cornerRadius = dpToPx(borderRadius.toFloat()).toInt().toFloat()
            target.background = RippleDrawable(colorStateList, backgroundDrawable, null)
        }

        // The background image is applied after the drawables above.
        if (node.has("background_image")) {
            themeHelper.applyBackgroundImage(node.path("background_image").asText(), selected.path("background_image").asText(), target, themeHelper.context, null)
        }
    }

    /**
     * Colors the button through its background tint rather than a new drawable: the pressed state
     * uses the selected color, all other states the normal color. An unparseable normal color
     * falls back to a color resource read from the button's context.
     */
    fun applyMaterialButton(type: String, target: MaterialButton, json: JsonNode) {
        val source = if (json.has(type)) json.path(type) else json
        val node = resolveSelectors(source)
        val selected = node.path(SpecificThemeSelector.Selected.suffix)

        if (source.has("title")) {
            applyTextStyle(type, target, source.path("title"), null)
        }

        if (node.has("background_color")) {
            val normalColor = themeHelper.colorOrDefault(node.path("background_color").asText(), ContextCompat.getColor(target.context, 2131100060))
            val selectedColor = if (selected != null) {
                themeHelper.colorOrDefault(selected.path("background_color").asText(), normalColor)
            }
            else {
                normalColor
            }
            val colorStateList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(selectedColor, normalColor))
            target.backgroundTintList = colorStateList
        }
        if (node.has("tint_color")) {
            // tint_color must parse, or the !! throws; the icon tint is then the same in every
            // state.
            val tintColor = themeHelper.parseColor(node.path("tint_color").asText())!!
            target.iconTint = ColorStateList.valueOf(tintColor)
        }
    }

    /**
     * A background is set only when background_color is present. The divider becomes a 1dp square
     * drawable filled with separator_color, with the divider height set to 1dp.
     */
    fun applyListView(type: String, target: ListView, json: JsonNode) {
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
        val selected = node.path(SpecificThemeSelector.Selected.suffix)

        if (node.has("background_color")) {
            themeHelper.applyBackgroundColors(
                node.path("background_color").asText(),
                selected.path("background_color").asText(),
                target
            )
        }

        if (node.has("separator_color")) {
            target.dividerHeight = dpToPx(1f).toInt()
            val size = dpToPx(1f).toInt()
            val backgroundDrawable = GradientDrawable().mutate() as GradientDrawable
            backgroundDrawable.setSize(size, size)
            themeHelper.fillDrawable(backgroundDrawable, node.path("separator_color").asText())
            target.divider = backgroundDrawable
        }
    }

    fun applyRecyclerView(type: String, target: RecyclerView, json: JsonNode, contrastColor: ContrastModeColor?) {
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
        val selected = node.path(SpecificThemeSelector.Selected.suffix)

        // A contrast color replaces the theme and returns early.
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default && contrastColor != null) {
            target.setBackgroundColor(contrastModeHelper.getColor(contrastColor, Color.WHITE))
            return
        }

        if (node.has("background_color")) {
            themeHelper.applyBackgroundColors(
                node.path("background_color").asText(),
                selected.path("background_color").asText(),
                target
            )
        }
    }

    /**
     * padding is a multiplier on the value PaddingHelper passes to the listener; for example 0.5
     * with 32 gives 16 on every side. An icon tint is applied only when icons_color has enabled
     * true and a color. Corner radius and oval apply only to ImageWidget, and is_rounded can
     * switch oval on but never off.
     */
    fun applyImageView(type: String, target: ImageView, json: JsonNode) {
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)

        if (node.has("scale_mode")) {
            target.scaleType = ScaleMode.fromString(node.path("scale_mode").asText()).scaleType
        }

        if (node.has("padding")) {
            val dimensionScale = CouchTyper.asFloat(node.path("padding").asText())
            if (dimensionScale != null) {
                PaddingHelper.applyPadding(target, object : PaddingHelper.PaddingListener {
                    override fun onPadding(paddingValue: Int) {
                        val value = (paddingValue * dimensionScale).toInt()
                        target.setPadding(value, value, value, value)
                    }
                })
            }
        }

        if (node.has("icons_color")) {
            val iconsColorNode = node.path("icons_color")
            if (iconsColorNode.path("enabled").asBoolean(false) && iconsColorNode.has("color")) {
                val colorName = iconsColorNode.path("color").asText("#000000")
                val colorStateList = ColorStateList.valueOf(themeHelper.parseColor(colorName)!!)
                ImageViewTintAccessor.setImageTintList(target, colorStateList)
            }
        }

        if (target is ImageWidget) {
            if (node.has("corner_radius")) {
                target.setCornerRadius(dpToPx(node.get("corner_radius").asInt().toFloat()))
            }
            if (node.has("is_rounded") && node.get("is_rounded").asBoolean()) {
                target.setOval(true)
            }
        }
        applyVisibility(target, node)

    }

    /**
     * Returns null unless icons_color is enabled and has a color; an unparseable color gives
     * WHITE.
     */
    fun iconColor(type: String, json: JsonNode): Int? {
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
        if (node.has("icons_color")) {
            val iconsColorNode = node.path("icons_color")
            if (iconsColorNode.path("enabled").asBoolean(false) && iconsColorNode.has("color")) {
                return themeHelper.colorOrDefault(iconsColorNode.path("color").asText("#000000"), Color.WHITE)
            }
        }
        return null
    }

    /**
     * mutate is called so the color filter applies to this drawable instance instead of state
     * shared with other users of the same resource.
     */
    private fun tintDrawable(drawable: Drawable, color: Int) {
        drawable.mutate()
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Outside contrast mode the color is navigation_bar.title.font_color from the default theme,
     * falling back to WHITE. Menu items without an icon are skipped.
     */
    fun applyMenuIcons(menu: Menu, contrastColor: ContrastModeColor?) {
        var color = if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default && contrastColor != null) {
                contrastModeHelper.getColor(contrastColor, Color.WHITE)
            } else {
                val json = themeHelper.resolveTheme()
                themeHelper.colorOrDefault(json.getDefault().path("navigation_bar").path("title").path("font_color").asText(), Color.WHITE)
            }
        for (i in 0 until menu.size()) {
            val icon = menu.getItem(i).icon
            if (icon != null) {
                tintDrawable(icon, color)
            }
        }
    }

    fun applyMenuItemIcon(menuItem: MenuItem, contrastColor: ContrastModeColor?) {
        val icon = menuItem.icon ?: return
        val color = if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default && contrastColor != null) {
            contrastModeHelper.getColor(contrastColor, Color.WHITE)
        } else {
            val json = themeHelper.resolveTheme()
            themeHelper.colorOrDefault(json.getDefault().path("navigation_bar").path("title").path("font_color").asText(), Color.WHITE)
        }
        tintDrawable(icon, color)
    }

    /**
     * In a non-default appearance, contrastColor must be non-null. The search, close and text
     * views are looked up by the AppCompat ids and must exist, or the !! throws.
     */
    fun applySearchView(searchView: SearchView?, contrastColor: ContrastModeColor?) {
        if (searchView == null) {
            return
        }
        val color = if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
                contrastModeHelper.getColor(contrastColor!!, Color.WHITE)
            } else {
                val json = themeHelper.resolveTheme()
                themeHelper.colorOrDefault(json.getDefault().path("navigation_bar").path("title").path("font_color").asText(), Color.WHITE)
            }

        val searchViewMagnify = searchView.findViewById<ImageView>(R.id.search_button)!!
        searchViewMagnify.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        val searchClose = searchView.findViewById<ImageView>(R.id.search_close_btn)!!
        searchClose.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        val searchTextView = searchView.findViewById<EditText>(R.id.search_src_text)!!
        searchTextView.setTextColor(color)
        searchTextView.setHintTextColor(color)
    }

    /**
     * With tint_color, a white 4dp rounded drawable is tinted and given a 1dp stroke of that same
     * color; without it, the view becomes transparent. The title is read from the unresolved node
     * and applies only to a TextView.
     */
    fun applyViewBackground(type: String, target: View, parent: JsonNode) {
        var json = if (parent.has(type)) parent.path(type) else parent
        val node = resolveSelectors(json)

        if (node.has("tint_color")) {
            val backgroundDrawable = GradientDrawable().mutate() as GradientDrawable
            backgroundDrawable.cornerRadius = dpToPx(4f)
            backgroundDrawable.setColor(-1)
            themeHelper.applyTintColor(backgroundDrawable, node.path("tint_color").asText())
            val borderColor = themeHelper.parseColor(node.path("tint_color").asText())
            if (borderColor != null) {
                backgroundDrawable.setStroke(dpToPx(1f).toInt(), borderColor)
            }
            ThemeHelper.applyDrawable(backgroundDrawable, target)
        } else {
            target.setBackgroundColor(Color.argb(0, 0, 0, 0))
        }

        if (json.has("title") && target is TextView) {
            applyTextStyle(type, target, json.get("title"), null)
        }
    }

    /**
     * Text style is applied first from source. The caller's normal value is the fill, selected is
     * the 1dp border color, and color is the text color, which is white (-1) when empty. These are
     * used only when corner_radius exists; otherwise normal becomes a flat background, or
     * transparent when empty.
     */
    fun applyTextViewBackground(type: String, target: TextView, source: JsonNode, normal: String?, selected: String?, color: String?) {
        applyTextStyle(type, target, source, null)
        val json = if (source.has(type)) source.path(type) else source
        val node = resolveSelectors(json)

        if (node.has("corner_radius")) {
            val roundedCornerDrawable = GradientDrawable().mutate() as GradientDrawable
            val radiusValue = node.path("corner_radius").asText()
            roundedCornerDrawable.cornerRadius = dpToPx((if (!TextUtils.isEmpty(radiusValue)) radiusValue.toInt() else 0).toFloat()).toInt().toFloat()
            if (!TextUtils.isEmpty(normal)) {
                themeHelper.fillDrawable(roundedCornerDrawable, normal!!)
            }
            if (!TextUtils.isEmpty(selected)) {
                val border = themeHelper.parseColor(selected!!)
                if (border != null) {
                    roundedCornerDrawable.setStroke(dpToPx(1f).toInt(), border)
                }
            }
            if (!TextUtils.isEmpty(color)) {
                themeHelper.applyTextColor(color!!, null, target)
            } else {
                target.setTextColor(-1)
            }
            ThemeHelper.applyDrawable(roundedCornerDrawable, target)
        }
        else {
            if (!TextUtils.isEmpty(normal)) {
                val backgroundColor = themeHelper.colorOrDefault(normal!!, Color.TRANSPARENT)
                target.setBackgroundColor(backgroundColor)
            } else {
                target.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * The view is hidden when it is null or disclosure_color does not parse; otherwise it is shown
     * and filled with a solid drawable of that color.
     */
    fun applyDisclosure(type: String, target: ImageView?, parent: JsonNode) {
        val json = if (parent.has(type)) parent.path(type) else parent
        val node = resolveSelectors(json)
        val colorValue = node.path("disclosure_color").asText()
        val color = themeHelper.parseColor(colorValue)
        if (target == null || color == null) {
            target?.visibility = View.GONE
            return
        }
        target.visibility = View.VISIBLE
        target.setImageDrawable(SolidColorDrawable(color))
    }

    /**
     * Public form of the type-child selection plus selector resolution.
     */
    fun resolveNode(type: String, json: JsonNode) = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)

    /**
     * Reads the given node directly, with no type child and no selector resolution. Returns null
     * when font_size is absent or CouchTyper cannot read it.
     */
    fun fontSize(json: JsonNode): Float? =
        if (json.has("font_size")) {
            CouchTyper.asFloat(json.path("font_size").asText())
        }
        else {
            null
        }

    /**
     * A contrast color wins when one is supplied; otherwise font_color is used, with BLACK as the
     * fallback.
     */
    fun fontColor(json: JsonNode, contrastColor: ContrastModeColor?): Int? =
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default && contrastColor != null) {
            contrastModeHelper.getColor(contrastColor, Color.BLACK)
        }
        else {
            themeHelper.colorOrDefault(json.path("font_color").asText(), Color.BLACK)
        }

    /**
     * Returns TRANSPARENT when inset_color is absent and WHITE when it is present but unparseable.
     */
    fun insetColor(type: String, json: JsonNode): Int? {
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
        if (node.has("inset_color")) {
            return themeHelper.colorOrDefault(node.path("inset_color").asText(), Color.WHITE)
        }
        return Color.TRANSPARENT
    }

    /**
     * The typeface is reset to Typeface.DEFAULT on every call. font_size must be readable, or the
     * !! throws. For the background, corner_radius takes priority over background_color, which
     * takes priority over inset_color. Only the corner_radius drawable ignores the selected state.
     */
    fun applyTextStyle(type: String, target: TextView, json: JsonNode, contrastColor: ContrastModeColor?) {
        val style = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
        val selected = style.path(SpecificThemeSelector.Selected.suffix)

        if (style.has("font_size")) {
            ThemeHelper.applyTextSize(CouchTyper.asFloat(style.path("font_size").asText())!!, target)
        }
        target.typeface = Typeface.DEFAULT

        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default && contrastColor != null) {
            target.setTextColor(contrastModeHelper.getColor(contrastColor, Color.BLACK))
        }
        else if (style.has("font_color")) {
            themeHelper.applyTextColor(style.path("font_color").asText(), selected.path("font_color").asText(), target)
        }
        if (style.has("font_shadow_color")) {
            themeHelper.applyShadow(style.path("font_shadow_color").asText(), style.path("font_shadow_offset").asText(), target)
        }
        if (style.has("alignment")) {
            val gravity = TextGravity.fromDbStrig(style.path("alignment").asText())
            if (gravity != TextGravity.UNDEFINED) {
                target.gravity = gravity.gravity
            }
        }
        if (style.has("alignment_vertical")) {
            // Vertical alignment applies only inside a RelativeLayout. Every vertical rule is
            // removed first, so that repeated calls leave exactly one rule.
            val layoutParams = target.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                for (verticalGravity in VerticalGravity.values()) {
                    layoutParams.removeRule(verticalGravity.alignmentRule)
                }
                layoutParams.addRule(VerticalGravity.fromDbStrig(style.path("alignment_vertical").asText()).alignmentRule)
                target.layoutParams = layoutParams
            }
        }
        if (style.has("corner_radius")) {
            val roundedCornerDrawable = GradientDrawable().mutate() as GradientDrawable
            val radiusValue = style.path("corner_radius").asText()
            roundedCornerDrawable.cornerRadius = dpToPx((if (!TextUtils.isEmpty(radiusValue)) radiusValue.toInt() else 0).toFloat()).toInt().toFloat()
            if (style.has("background_color")) {
                themeHelper.fillDrawable(roundedCornerDrawable, style.path("background_color").asText())
            }
            ThemeHelper.applyDrawable(roundedCornerDrawable, target)
        } else if (style.has("background_color")) {
            themeHelper.applyBackgroundColors(style.path("background_color").asText(), selected.path("background_color").asText(), target)
        } else if (style.has("inset_color")) {
            val roundedDrawable = GradientDrawable().mutate() as GradientDrawable
            // An inset background uses fixed 10dp corners.
            roundedDrawable.cornerRadius = dpToPx(10f).toInt().toFloat()
            if (style.has("inset_color")) {
                themeHelper.fillDrawable(roundedDrawable, style.path("inset_color").asText())
            }
            ThemeHelper.applyDrawable(roundedDrawable, target)
        }

        applyVisibility(target, style)

    }

    /**
     * Any existing background must be a GradientDrawable for the cast to succeed; it is refilled
     * with background_color even when that key is absent. Unlike applyTextStyle, this sets no
     * other background and does not handle "hidden".
     */
    fun applyTextBackground(type: String, target: TextView, source: JsonNode) {
        val json = if (source.has(type)) source.path(type) else source
        val node = resolveSelectors(json)
        val selected = node.path(SpecificThemeSelector.Selected.suffix)

        if (target.background != null) {
            val d = target.background.mutate() as GradientDrawable
            themeHelper.fillDrawable(d, node.path("background_color").asText())
            ThemeHelper.applyDrawable(d, target)
        }

        if (node.has("font_size")) {
            ThemeHelper.applyTextSize(CouchTyper.asFloat(node.path("font_size").asText())!!, target)
        }
        target.typeface = Typeface.DEFAULT
        if (node.has("font_color")) {
            themeHelper.applyTextColor(node.path("font_color").asText(), selected.path("font_color").asText(), target)
        }
        if (node.has("font_shadow_color")) {
            themeHelper.applyShadow(node.path("font_shadow_color").asText(), node.path("font_shadow_offset").asText(), target)
        }
        if (node.has("alignment")) {
            val gravity = TextGravity.fromDbStrig(node.path("alignment").asText())
            if (gravity != TextGravity.UNDEFINED) {
                target.gravity = gravity.gravity
            }
        }
        if (node.has("alignment_vertical")) {
            val layoutParams = target.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                for (verticalGravity in VerticalGravity.values()) {
                    layoutParams.removeRule(verticalGravity.alignmentRule)
                }
                layoutParams.addRule(VerticalGravity.fromDbStrig(node.path("alignment_vertical").asText()).alignmentRule)
                target.layoutParams = layoutParams
            }
        }

    }

    /** A nav's toolbar styling after its background: the contrast-mode tint of its navigation icon. */
    @JvmStatic
    fun themeToolbar(toolbar: Toolbar) = applyNavigationIconTint(toolbar)

    /**
     * Acts only in a non-default appearance, tinting the navigation icon with the Primary contrast
     * color, with WHITE as its fallback.
     */
    fun applyNavigationIconTint(toolbar: Toolbar) {
        if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Default) {
            return
        }
        val navigationIcon = toolbar.navigationIcon
        if (navigationIcon != null) {
            val color = contrastModeHelper.getColor(ContrastModeColor.Primary, Color.WHITE)
            navigationIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * margin_top is a fraction of the given width; for example, 0.25 with 1080 gives 270px. Values
     * outside 0 to 0.99 are logged and leave the margin unchanged. The view's layout params must
     * be MarginLayoutParams, and margin_top must be readable because of the !!.
     */
    fun applyTopMargin(type: String, target: View, json: JsonNode, width: Int) {
        val layoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
        if (node.has("margin_top")) {
            val percent = CouchTyper.asFloat(node.path("margin_top").asText())!!
            if (percent < 0f || percent > 0.99f) {
                CrashLog.error(TAG, "Unexpected vertical position: $percent : It takes target view $target away from visible screen area")
                return
            }
            layoutParams.topMargin = (width * percent).toInt()
            target.layoutParams = layoutParams
        }
    }

    fun applyProgressBar(type: String, progressBar: ProgressBar, json: JsonNode) {
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)

        if (node.has("tint_color")) {
            val colorValue = node.path("tint_color").asText()
            val color = themeHelper.parseColor(colorValue)
            if (color != null) {
                // LightingColorFilter multiplies by black, which zeroes the drawable's RGB, then
                // adds the color. Every drawn pixel therefore takes that color while keeping its
                // alpha.
                progressBar.indeterminateDrawable.colorFilter = LightingColorFilter(Color.BLACK, color)
            }
        } else if (node.has("background_color")) {
            val backgroundValue = node.path("background_color").asText()
            val backgroundColor = themeHelper.parseColor(backgroundValue)
            if (backgroundColor != null) {
                progressBar.indeterminateDrawable.colorFilter = LightingColorFilter(Color.BLACK, backgroundColor)
            }
        }
    }

    /**
     * A contrast color replaces the theme and returns early. Otherwise the background is
     * font_color with a low alpha; for example "#FF0000" becomes "#1AFF0000", which is 26 of 255
     * alpha.
     */
    fun applyFontBackground(type: String, target: View, json: JsonNode, contrastColor: ContrastModeColor?) {
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default && contrastColor != null) {
            val backgroundColor = contrastModeHelper.getColor(contrastColor, Color.WHITE)
            target.setBackgroundColor(backgroundColor)
            return
        }

        if (node.has("font_color")) {
            // Font color with a 0x1A alpha prefix
            val colorValue = node.path("font_color").asText().replace("#", "#1A")
            val backgroundColor = themeHelper.parseColor(colorValue)
            if (backgroundColor != null) {
                target.setBackgroundColor(backgroundColor)
            }
        }
    }

    /**
     * The whole node is resolved, but the type child is read unresolved. Any failure, including a
     * missing font_color, which makes get return null, is logged and leaves the image unchanged.
     */
    fun applyExpander(type: String, target: ImageView, json: JsonNode) {
        try {
            val node = resolveSelectors(json)
            val fontColorStr = node.path(type).get("font_color").asText()
            val fontColor = themeHelper.parseColor(fontColorStr)
            target.setImageDrawable(ExpanderDrawable(fontColor))
        } catch (e: Exception) {
            CrashLog.error(TAG, "Unable to set the expander color: $e")
        }
    }

    fun applyProgress(type: String, target: ProgressTarget?, json: JsonNode) {
        if (target == null) {
            return
        }
        // The contrast path uses Background2 for the track and Primary for the progress.
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            target.setBackgroundColor(contrastModeHelper.getColor(ContrastModeColor.Background2, Color.BLACK))
            target.setProgressColor(contrastModeHelper.getColor(ContrastModeColor.Primary, Color.WHITE))
        } else {
            val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
            // progression_color falls back to progression_tint_color, and background_color falls
            // back to track_tint_color. A value that does not parse leaves that color unchanged.
            var progressionColor = node.path("progression_color").asText()
            val progressionTintColor = node.path("progression_tint_color").asText()
            if (progressionColor.isEmpty()) {
                progressionColor = progressionTintColor
            }
            var trackTintColor = node.path("background_color").asText()
            val backgroundTintColor = node.path("track_tint_color").asText()
            if (trackTintColor.isEmpty()) {
                trackTintColor = backgroundTintColor
            }
            var color = themeHelper.parseColor(trackTintColor)
            if (color != null) {
                target.setBackgroundColor(color)
            }
            color = themeHelper.parseColor(progressionColor)
            if (color != null) {
                target.setProgressColor(color)
            }
        }
    }

    /**
     * image_width is a fraction of appWidth, and the height is forced to MATCH_PARENT; for
     * example, 0.3 with 1000 gives a width of 300.
     */
    fun applyWidth(type: String, target: View, json: JsonNode, appWidth: Int) {
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
        if (node.has("image_width")) {
            val imageWidth = CouchTyper.asFloatOrDefault(node.path("image_width").asText())
            val layoutParams = target.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = (appWidth * imageWidth).toInt()
            target.layoutParams = layoutParams
        }
    }

    /**
     * tint_color fills the indicator circles and circle_color sets their outline; each is applied
     * only when it parses. The "hidden" key is then applied.
     */
    fun applyPageIndicator(type: String, target: CirclePageIndicator, json: JsonNode) {
        val node = if (json.has(type)) resolveSelectors(json.path(type)) else resolveSelectors(json)
        if (node.has("tint_color")) {
            val bgColor = themeHelper.parseColor(node.path("tint_color").asText())
            if (bgColor != null) {
                target.fillColor = bgColor
            }
        }
        if (node.has("circle_color")) {
            val outlineColor = themeHelper.parseColor(node.path("circle_color").asText())
            if (outlineColor != null) {
                target.strokeColor = outlineColor
            }
        }
        applyVisibility(target, node)
    }

    /**
     * Drops every memoized resolution, so the next calls re-evaluate the selectors, including
     * orientation and device.
     */
    fun clearCache() {
        cache.clear()
    }

    /**
     * Resolves the whole node with no type child and passes both parsed colors to the drawable,
     * even when they are null.
     */
    fun applyCheckmark(target: ImageView, json: JsonNode) {
        val node = resolveSelectors(json)
        val checkmarkColor = themeHelper.parseColor(node.path("checkmark_color").asText())
        val shapeColor = themeHelper.parseColor(node.path("background_color").asText())
        target.setImageDrawable(CheckmarkDrawable(checkmarkColor, shapeColor))
    }

    fun applyCheckmarkState(target: ImageView, json: JsonNode) {
        val node = resolveSelectors(json)
        val checkmarkColor = themeHelper.parseColor(node.path("checkmark_color").asText())
        val shapeColor = themeHelper.parseColor(node.path("background_color").asText())
        target.setImageDrawable(CheckmarkBackgroundDrawable(checkmarkColor, shapeColor))
    }

    /**
     * A fun interface, so the ThemeSelector constants can supply their conditions as lambdas.
     */
    fun interface Condition {
        fun test(): Boolean
    }
}
