/*
 * Controls a sessions screen made of a view pager, a title indicator and a nothing-found
 * placeholder. Construction finds all the views and themes the toolbar and the indicator. The
 * caller must set sessionsAdapter before setupPager, search, onFilter or page changes use it,
 * since those read it with !!. Page selections reach this controller through the indicator and set
 * the indicator's content description to the page title. showContent and showEmptyState swap the
 * pager and the placeholder, and the placeholder texts are rebound on each switch to empty.
 */
package app

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.honda.hondaevents.R
import com.prirero.android.adapters.pagers.SessionsViewPagerAdapter
import com.prirero.android.fragments.SessionsNavFragment
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.NoDataPlaceholder
import com.prirero.android.models.navdoc.SessionsNavDoc
import com.viewpagerindicator.TitlePageIndicator
import com.prirero.android.utils.RenderValues
import common.Logger as CrashLog
import common.NavEventSender
import com.prirero.android.models.NavEvent
import common.TranslationHelper

class SessionsNavController(fragment: SessionsNavFragment, doc: SessionsNavDoc, view: View) : BaseNavController<SessionsNavDoc, SessionsNavFragment>(fragment, doc, view), ViewPager.OnPageChangeListener
{

    private val navDoc: SessionsNavDoc

    // Set from outside. Every use dereferences it with !!, except setupPager, which installs
    // whatever value is there.
    var sessionsAdapter: SessionsViewPagerAdapter? = null

    lateinit var holder: SessionsViewHolder

    init
    {
        navDoc = doc
        // The holder must exist before setUp, which themes the indicator through it.
        holder = SessionsViewHolder(view)
        setUp()
    }

    fun setupPager()
    {
        // With saving disabled, the pager does not save or restore its own state. The indicator is
        // bound to the pager first, and this controller is then registered on the indicator for
        // page changes.
        holder.pager.adapter = sessionsAdapter
        holder.pager.isSaveEnabled = false
        holder.indicator.setViewPager(holder.pager)
        holder.indicator.setTitlePadding(5f)
        holder.indicator.setTextColor(Color.BLACK)
        holder.indicator?.let {
            holder.indicator.setOnPageChangeListener(this)
        }
    }

    override fun setUp()
    {
        super.setUp()
        val theme = ThemeHelper.instance().getTheme().getNav(navDoc)
        applyToolbarTheme()
        Themer.applyBackgroundTo("tool_bar", holder.indicator, theme, null)
        // A transparent footer colour with no indicator style hides the underline, so only the
        // title colours mark the selected page.
        holder.indicator.setFooterColor(Color.TRANSPARENT)
        holder.indicator.footerIndicatorStyle = TitlePageIndicator.IndicatorStyle.None

        // The selected title colour comes from the theme path navigation_bar, then title, then
        // font_color, with white passed as the default.
        val selectedColor = ThemeHelper.instance().colorOrDefault(theme.path("navigation_bar").path("title").path("font_color").asText(), Color.WHITE)
        holder.indicator.setSelectedColor(selectedColor)
    }

    override fun clearReferences()
    {
        super.clearReferences()
    }

    fun onPagerReady()
    {
        attachPager(holder.pager)
    }

    fun search(query: String)
    {
        // Logs the query to the crash log before handing it to the adapter.
        CrashLog.log(tag, "Searching for: $query")
        sessionsAdapter!!.search(query)
    }

    override fun onFilter(document: FiltersDocument)
    {
        CrashLog.log(tag, "Filtering : $document")
        sessionsAdapter!!.filter(document)
    }

    fun bindNoData()
    {
        // Each text falls back on its own. For example, a placeholder with a null title but a
        // description shows the translated default title with its own description.
        val defaultNoDataTitle = TranslationHelper.getInstance().get("list_nav.nocontents.title")
        val defaultNoDataDescription = TranslationHelper.getInstance().get("list_nav.nocontents.subtitle")
        val defaultNoDataButton = TranslationHelper.getInstance().get("list_nav.nocontents.button")

        val placeholder = navDoc.nothingFoundPlaceholder

        val title = placeholder?.title ?: defaultNoDataTitle
        holder.noDataTitle.text = title

        val description = placeholder?.description ?: defaultNoDataDescription
        holder.noDataDescription.text = description

        val buttonText = placeholder?.buttonCaption ?: defaultNoDataButton
        holder.noDataButton.text = buttonText
        // The click listener is attached only when the placeholder has nav events to send.
        if (placeholder != null && !placeholder.navEventSpecs.isEmpty())
        {
            holder.noDataButton.setOnClickListener(NoDataClickListener(this, placeholder))
        }

        holder.noDataTitle.visibility = View.VISIBLE
        holder.noDataDescription.visibility = View.VISIBLE
        val currentPlaceholder = navDoc.nothingFoundPlaceholder
        // When there is no placeholder, or it has no nav events, the button is INVISIBLE and keeps
        // its space.
        if (currentPlaceholder != null && !currentPlaceholder.navEventSpecs.isEmpty())
        {
            holder.noDataButton.visibility = View.VISIBLE
        }
        else
        {
            holder.noDataButton.visibility = View.INVISIBLE
        }
    }

    /** Shows the pages in place of the nothing-found placeholder. */
    fun showContent()
    {
        holder.pager.visibility = View.VISIBLE
        holder.emptyView.visibility = View.GONE
    }

    /** Shows the nothing-found placeholder in place of the pages. */
    fun showEmptyState()
    {
        holder.pager.visibility = View.GONE
        holder.emptyView.visibility = View.VISIBLE
        bindNoData()
    }

    // Sends the placeholder's nav event specs as a tap with empty render values. The context is
    // null when the fragment is.
    fun showNoData(placeholder: NoDataPlaceholder)
    {
        NavEventSender.send(placeholder.navEventSpecs, NavEvent.NavEventType.Tap, RenderValues(), fragment?.context)
    }

    override fun onPageScrollStateChanged(position: Int)
    {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    {
    }

    override fun onPageSelected(position: Int)
    {
        updateDescription(position)
    }

    // Positions past the end of the adapter's page list are ignored, and a page that is not a
    // SessionPage makes the cast throw. The description gives accessibility services the current
    // page title.
    fun updateDescription(position: Int)
    {
        if (sessionsAdapter!!.getSessionPages().size > position)
        {
            val s = (sessionsAdapter!!.getSessionPages()[position] as SessionsNavFragment.SessionPage).title
            holder.indicator.contentDescription = s
        }
    }


    override fun currentHolder(): BaseViewHolder
    {
        return holder
    }

    // requireViewById throws if an id is missing from the layout, so all eight views must exist.
    inner class SessionsViewHolder(view: View) : BaseViewHolder(view)
    {

        val pager: ViewPager
        val indicator: TitlePageIndicator
        val noDataTitle: TextView
        val noDataDescription: TextView
        val noDataButton: Button
        val daysBar: View
        val dayTabs: View
        val emptyView: View

        init
        {
            pager = view.requireViewById(R.id.sessions_pager)
            indicator = view.requireViewById(R.id.indicator)
            noDataTitle = view.requireViewById(R.id.no_data_title)
            noDataDescription = view.requireViewById(R.id.no_data_description)
            noDataButton = view.requireViewById(R.id.no_data_button)
            daysBar = view.requireViewById(R.id.days_bar)
            dayTabs = view.requireViewById(R.id.day_tabs)
            emptyView = view.requireViewById(R.id.empty_view)
        }
    }

    companion object
    {


        // Tag for the log lines written by search and onFilter.
        private var tag = "SessionsFragmentView"
    }

}
