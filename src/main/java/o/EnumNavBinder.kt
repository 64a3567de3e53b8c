/*
 * Fills a scroll view with rows built from an enum nav doc and themes the scroller's background.
 * The doc's headers come first, then every row element not placed in the nav bar. When the banner
 * layout is on, a lone profile row is switched to a new render type, and the theme nav gets a
 * matching key copied from the old one. populate clears and rebuilds the content on each call, and
 * setUp runs it before reapplying the theme.
 */
package o

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.honda.hondaevents.R
import com.prirero.android.fragments.EnumNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.SpotManRowNavDoc
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.models.navdoc.RenderableNavDoc as RowNavDoc

class EnumNavBinder(frg: EnumNavFragment, navDoc: EnumNavDoc, root: View) : NavPresenter<EnumNavDoc, EnumNavFragment>(frg, navDoc, root) {

    /**
     * Both lookups use !!, so a view lacking either id throws as soon as the holder is built.
     */
    inner class ScrollHolder(view: View): NavPresenter.ViewsHolder(view) {

        internal val scroller: ScrollView = view.findViewById(R.id.scroller)!!
        internal val content: LinearLayout = view.findViewById(R.id.content)!!
    }

    private var holder: ScrollHolder = ScrollHolder(view)
    private val rowRenderer: RowViewCache = RowViewCache()

    companion object {

        // A null doc yields an empty list; otherwise every element is cast to SpotManRowNavDoc, so
        // a null elements list or any other element type throws here.
        private fun rowsOutsideNavBar(navDoc: EnumNavDoc?): List<SpotManRowNavDoc> {
            navDoc ?: return emptyList()

            return navDoc.elements!!.map { it as SpotManRowNavDoc }.filter { !it.isInNavBar }
        }

        // only a single profile row is switched to the new row style
        private fun markProfileRow(elements: List<SpotManRowNavDoc>) {
            // The match is exact and case-sensitive; with zero or two matching rows the count
            // check yields null and no row is changed.
            val profileRowElements = elements.filter { it.renderInfo.rowNavRenderType.equals("profilerow_nav", ignoreCase = false)  }
            val profileRow: SpotManRowNavDoc? = if (profileRowElements.count() == 1) profileRowElements.first() else null

            profileRow?.renderInfo?.rowNavRenderType = "profile_new_row_nav"
        }
    }

    /**
     * Themes the background at construction, before populate or setUp has run.
     */
    init {
        super.applyTheme()
        val nav = ThemeHelper.getInstance().getTheme().getNav(doc)
        Themer.applyBackground("view", holder.scroller, nav, ContrastModeColor.Background4)
    }

    override fun getViews(): NavPresenter.ViewsHolder = holder

    fun populate() {
        var nav = ThemeHelper.getInstance().getTheme().getNav(doc)
        val headerView = ArrayList<RowNavDoc>().apply {
            // Headers are added before the profile rows, so they render above them.
            addAll(doc!!.headers)
            val profileRows = rowsOutsideNavBar(doc)
            if(doc!!.isBannerLayoutEnabled) {
                markProfileRow(profileRows)
                // the new profile row reuses the theme of the old one
                nav = (nav as ObjectNode).set<JsonNode>(
                        "profile_new_row_nav",
                        nav.get("profilerow_nav")
                )
            }
            addAll(profileRows)
        }

        val rowNavs = rowRenderer.inflateRows(headerView, nav)
        // Clearing first keeps repeated populate calls from stacking duplicate rows.
        holder.content.removeAllViews()
        rowNavs.forEach(holder.content::addView)
    }

    override fun applyTheme() {
        super.applyTheme()
        val nav = ThemeHelper.getInstance().getTheme().getNav(doc)
        Themer.applyBackground("view", holder.scroller, nav, ContrastModeColor.Background4)
    }

    /**
     * populate runs before the theme is reapplied, so the fresh rows exist when it is.
     */
    override fun setUp() {
        super.setUp()
        populate()
        super.applyTheme()
        val nav = ThemeHelper.getInstance().getTheme().getNav(doc)
        Themer.applyBackground("view", holder.scroller, nav, ContrastModeColor.Background4)
    }
}
