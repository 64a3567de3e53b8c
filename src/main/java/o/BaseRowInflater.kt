/*
 * Turns a row's JSON node and its navigation doc into bound, themed row views: row data is fetched
 * through the doc's source loader, built into a row info, then bound and styled onto recycled or
 * newly inflated child views. applyLayout must run first, because it stores the doc and render
 * type that theming, inflation and click handling later read with non-null assertions. fetchView
 * binds asynchronously into a container it returns at once, while loadRowInfo only returns the
 * built info for the caller to bind. bindRows is the shared path that matches child views to infos
 * and trims any surplus children.
 */
package o

import app.App
import app.AppDependencies
import app.ImageLoader
import com.prirero.android.models.NavEvent
import common.NavEventSender
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.MissingNode
import com.honda.hondaevents.R
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.navdoc.RowRenderType
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.ui.inflaters.rowinfo.RowInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

abstract class BaseRowInflater<H : BaseRowInflater.RowViewHolder, I : BaseRowInfo>(
        contrastModeHelper: ContrastModeHelper = AppDependencies.contrastModeHelper) {

    // the doc from which this row was created
    private var currentDoc: RenderableNavDoc? = null
    /**
     * Returns null until applyLayout has stored a doc.
     */
    open fun doc(): RenderableNavDoc? {
        return currentDoc
    }

    /**
     * Stored at the end of applyLayout; inflateDefault and bindRows assert it is non-null.
     */
    private var renderType: RowRenderType? = null
    protected fun renderType(): RowRenderType? {
        return renderType
    }

    // the json node for this row
    @JvmField
    var rowNode: JsonNode? = null

    /**
     * Gives the theme lookup a non-null node even before fetchView or loadRowInfo has set rowNode.
     */
    protected fun rowNodeOrMissing(): JsonNode {
        return rowNode ?: MissingNode.getInstance()
    }

    /**
     * Each view field is looked up once at construction and stays null when the inflated layout
     * has no view with that id, so every binding step checks for null first.
     */
    open class RowViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        @JvmField
        var title: TextView? = rowView.findViewById(R.id.title)
        @JvmField
        var subtitle: TextView? = rowView.findViewById(R.id.subtitle)
        @JvmField
        var image: ImageView? = rowView.findViewById(R.id.image)
        @JvmField
        var badge: TextView? = rowView.findViewById(R.id.badge)
        @JvmField
        var imageArrow: ImageView? = rowView.findViewById(R.id.image_arrow)
        @JvmField
        var backgroundImage: ImageView? = itemView.findViewById(R.id.backgroundImage)
        @JvmField
        var backgroundOverlay: View? = itemView.findViewById(R.id.backgroundOverlay)
        @JvmField
        var horizontalDivider: View? = itemView.findViewById(R.id.horizontalDivider)
    }

    // the row theme for this row
    protected open val rowTheme: JsonNode
        get() = themeHelper.getEventTheme().getRow(renderType, rowNodeOrMissing(), doc()!!.getRowThemeOverride())

    // rows built by fetchView or loadRowInfo react to clicks
    private var clickable: Boolean = false

    /**
     * Throws if applyLayout has not set a render type yet.
     */
    fun inflateDefault(inflater: ViewGroup): View {
        return inflateLayout(renderType!!.getResourceId(), inflater)
    }

    fun inflate(inflateInMeRoot: ViewGroup, resourceId: Int): View {
        return inflateLayout(resourceId, inflateInMeRoot)
    }

    /**
     * Passing the root only supplies layout params; attachToRoot is false, so the caller must add
     * the view itself, as bindRows does.
     */
    protected open fun inflateLayout(resourceId: Int, inflateInMeRoot: ViewGroup): View {
        val view = LayoutInflater.from(inflateInMeRoot.context).inflate(
                resourceId, inflateInMeRoot, false)
        return view
    }

    /**
     * The base always builds a plain RowViewHolder, so a subclass whose H declares extra fields
     * has to override this.
     */
    @Suppress("UNCHECKED_CAST")
    open fun createHolder(view: View): H {
        return RowViewHolder(view) as H
    }

    /**
     * Throws on a null holder or info despite the nullable parameter types.
     */
    open fun bindView(holder: H?, info: I?) {
        val title: String = info!!.title
        bindText(title, holder!!.title)

        val subtitle: String = info.subtitle
        bindText(subtitle, holder.subtitle)

        // only show the badge for a non-zero number; a single space shows an empty badge
        val badgeView = holder.badge
        val badge = info.badge
        if (badgeView != null) {
            // The badge is made visible, empty (not a recycled row's count).
            if (badge == " ") {
                badgeView.text = badge
                badgeView.visibility = View.VISIBLE
            } else {

                // A trimmed badge such as "3.7" reads as 3.7 and shows "3", while "0.4" truncates
                // to 0 and hides the badge.
                val badgeText: String = badge?.trim() ?: ""

                // use the string as a float because it could be a decimal
                val i =
                        if (badgeText.isEmpty()) {
                            null
                        } else {
                            CouchTyper.asFloat(badgeText)
                        }

                // only show badge if it's readable as a non-zero number
                val notifications = if (i == null || i.toInt() == 0) "" else "${i.toInt()}"

                if (notifications.isEmpty()) {
                    // INVISIBLE rather than GONE keeps the badge's space in the layout.
                    badgeView.visibility = View.INVISIBLE
                } else {
                    badgeView.text = notifications
                    badgeView.visibility = View.VISIBLE
                }
            }
        }

        // Empty strings become null so that loadImage sees only real URLs.
        val imageUrl = if (info.img.isNullOrEmpty()) null else info.img
        val backgroundImageUrl = if (info.backgroundImage.isNullOrEmpty()) null else info.backgroundImage
        loadImage(imageUrl, holder.image, info, backgroundImageUrl)

        // The listener reads doc() when tapped, not when bound, and sends the row's raw data with
        // the Tap event.
        if (clickable) {
            val values = info.rawData
            val context = holder.itemView.context
            holder.itemView.setOnClickListener {
                NavEventSender.send(doc()!!.navEventSpecs, NavEvent.NavEventType.Tap, values, context)
            }
        }

        // show the row
        holder.itemView.setVisibility(View.VISIBLE)
    }

    /**
     * Applies themes based on renderType
     */
    open fun applyTheme(holder: H?, info: I?) {
        // rowTheme is rebuilt on every access, so it is read once here.
        val theme_d = rowTheme
        // Without a render type the palette is empty and every lookup below passes null.
        val contrastPalette = renderType?.let { RowContrastColors.colorsFor(it) } ?: mapOf()
        Themer.applyBackground(holder!!.itemView, theme_d, contrastPalette["background"])

        holder.title?.let {
            Themer.applyTextStyle("title", it, theme_d, contrastPalette.get("title"))
        }

        holder.subtitle?.let {
            Themer.applyTextStyle("subtitle", it, theme_d, contrastPalette.get("subtitle"))
        }

        holder.badge?.let {
            Themer.applyTextStyle("badge", it, theme_d, contrastPalette.get("badge"))
        }

        holder.imageArrow?.let {
            Themer.applyDisclosure("list_row", it, theme_d)
        }

        val imageView = holder.image
        imageView?.let {
            Themer.applyImageView("image_view", it, theme_d)
        }

        holder.horizontalDivider?.let {
            Themer.applyBackgroundTo("title", it, theme_d, contrastPalette.get("divider"))
        }
    }

    /**
     * The background URL is a fallback for the main image view; the holder's backgroundImage view
     * is not touched here.
     */
    open fun loadImage(imageUrl: String?, imageView: ImageView?, info: I?, backgroundImageUrl: String?) {
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(backgroundImageUrl)) {
            // Clearing the pending Glide request stops an earlier load from landing in a recycled
            // view that now has no image.
            imageView?.let { Glide.with(it.context).clear(it) }
            imageView?.setImageBitmap(null)
        } else {
            if (imageView != null) {
                imageView.visibility = View.VISIBLE
                // Any value tagged under no_placeholder blocks loading and leaves the view blank.
                val preventLoad = imageView.getTag(R.id.no_placeholder)
                if (preventLoad != null) {
                    imageView.setImageBitmap(null)
                } else {
                    ImageLoader.load(imageUrl ?: backgroundImageUrl, imageView)
                }
            }
        }
    }

    /**
     * Returns the container immediately; rows appear only once the launched coroutine binds them,
     * and it stays empty when there is no doc, loader or result.
     */
    fun fetchView(rowJson: JsonNode, rootView: ViewGroup? = null): ViewGroup {
        val view = rootView ?: createLinearLayout(App.appContext())
        rowNode = rowJson
        clickable = true
        AppDependencies.scope.launch {
            // The doc is read when the coroutine runs, so applyLayout must have run by then.
            val renderableNavDoc: RenderableNavDoc = doc() ?: return@launch // can't bind without a doc

            // hack for eventslist
            if (renderableNavDoc.id == "eventslist") {
                // This doc skips its loader and binds one fixed row built from these keys.
                val rowJson = mapOf(
                        "title" to "section_title.other_events",
                        "img" to "icon.spotman.all-events")
                val rowInfo = RowInfoBuilder<I>(renderableNavDoc).build(rowJson)
                // Throws if the builder returns null for this row.
                BaseRowInflater.bindRows(this@BaseRowInflater, view, mutableListOf(rowInfo!!))
                return@launch
            }
            val sourceLoader = renderableNavDoc.sourceLoader ?: return@launch
            // reset the loader before a fresh load
            sourceLoader.consumed.set(false)
            // Errors are swallowed by the empty catch, which leaves an empty flow; firstOrNull
            // then yields null and the launch ends without binding. Only the first emitted value
            // is used.
            val results = sourceLoader.load<Map<String, Any>>(true)
                    ?.catch { }
                    ?.firstOrNull() ?: return@launch
            val rowInfo = RowInfoBuilder<I>(renderableNavDoc).build(results)
            BaseRowInflater.bindRows(this@BaseRowInflater, view, mutableListOf(rowInfo!!))
        }
        return view
    }

    /**
     * Loads the row data to bind with, without binding it
     */
    suspend fun loadRowInfo(rowJson: JsonNode): I? {
        // Same loading path as fetchView, but it runs in the caller's coroutine and returns null
        // instead of binding when there is no doc, loader or result.
        this.rowNode = rowJson
        clickable = true
        val renderableNavDoc = doc() ?: return null // no doc no bind

        // hack for eventslist
        if (renderableNavDoc.id == "eventslist") {
            val eventsListJson = mapOf(
                    "title" to "section_title.other_events",
                    "img" to "icon.spotman.all-events")
            return RowInfoBuilder<I>(renderableNavDoc).build(eventsListJson)
        }
        val sourceLoader = renderableNavDoc.sourceLoader ?: return null
        // reset the loader before a fresh load
        sourceLoader.consumed.set(false)
        val results = sourceLoader.load<Map<String, Any>>(true)
                ?.catch { }
                ?.firstOrNull() ?: return null // no row data no dice

        return RowInfoBuilder<I>(renderableNavDoc).build(results)
    }

    /**
     * The doc is stored before doc()!! is called, so a null layoutDoc throws here.
     */
    fun applyLayout(layoutDoc: RenderableNavDoc?, renderType: RowRenderType) {
        // update the doc
        this.currentDoc = layoutDoc
        // pick layout
        if(doc()!!.useGridLayout()) {
            // The grid or list choice is applied to the passed render type before it is stored.
            renderType.renderCellLayout()
        } else {
            renderType.renderRowLayout()
        }

        this.renderType = renderType
    }

    companion object {
        protected const val TAG = "BaseRowInflater"

        /**
         * Shared by every inflater instance.
         */
        private val themeHelper: ThemeHelper = ThemeHelper.getInstance()

        /**
         * Builds the fallback container for fetchView: vertical, full width, height wrapping its
         * rows.
         */
        private fun createLinearLayout(context: Context): ViewGroup {
            val rv = LinearLayout(context)
            val scrollLayout = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            rv.orientation = LinearLayout.VERTICAL
            rv.layoutParams = scrollLayout
            return rv
        }

        /**
         * Empty text or a maxLines of zero or less hides the view; the content description is set
         * in both cases.
         */
        private fun bindText(text: String, view: TextView?) {
            if (view != null) {
                var boundText = text
                if (!TextUtils.isEmpty(boundText) && view.maxLines > 0) {
                    /* Clip and ellipsize extremely long text */
                    val maxLen = view.maxLines * 150
                    if (maxLen > 0 && boundText.length > maxLen) {
                        boundText = boundText.substring(0, maxLen)
                        view.ellipsize = TextUtils.TruncateAt.END
                    }
                    view.text = boundText
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }
                view.contentDescription = boundText
            }
        }

        /**
         * Reuses the container's children in order, inflates the ones that are missing, then
         * removes the extras.
         */
        fun <H : RowViewHolder, I : BaseRowInfo> bindRows(inflater: BaseRowInflater<H, I>, container: ViewGroup, rowInfos: List<I>) {
            // set the container visible or not
            var visible: Boolean? = null
            if (!rowInfos.isEmpty()) {
                // Only the first info's raw data decides the container's visibility, and only when
                // its "visible" value is a Boolean.
                val rowInfo0 = rowInfos[0] as RowInfo?
                val rowRatings = rowInfo0?.rawData
                if (rowRatings != null) {
                    visible = rowRatings.get("visible") as? Boolean
                }
            }

            // if there are no rows at all or if this row should be hidden, set hidden
            container.visibility = if (rowInfos.isEmpty() || (visible != null && !visible)) View.GONE else View.VISIBLE

            var holder: H
            for (i in rowInfos.indices) {
                val rowInfo = rowInfos[i]
                // getChildAt returns null past the current child count, which is what triggers
                // inflation.
                val itemView = container.getChildAt(i)
                // the view doesn't exist so we create one
                if (itemView == null) {
                    val layoutId = inflater.renderType()!!.getResourceId()
                    val view = inflater.inflateLayout(layoutId, container)
                    container.addView(view)
                    holder = inflater.createHolder(view)
                } else {
                    // reuse the same view
                    holder = inflater.createHolder(itemView)
                    // Reused views are themed both before and after binding; new views only after.
                    inflater.applyTheme(holder,  rowInfo)
                }
                inflater.bindView(holder, rowInfo)
                inflater.applyTheme(holder, rowInfo)
            }
            // if it's too long then let's clean up
            val last = container.childCount - 1
            // Equals rowInfos.size; with 5 children and 3 infos, children 4 and then 3 are
            // removed.
            val first = rowInfos.size - 1 + 1
            if (first <= last) {
                // Removing from the end keeps the lower indices valid while the loop runs.
                for (i in last downTo first) {
                    container.removeViewAt(i)
                }
            }
        }

    }
}
