package com.prirero.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.SessionsNavController
import com.honda.hondaevents.R
import com.prirero.android.adapters.pagers.SessionsViewPagerAdapter
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.navdoc.SessionsNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.RenderValues
import common.TemplateRenderer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The legacy sessions screen (nav `sessionslist_nav`): the nav's session rows split into pages (one
 * per rendered pagination title, e.g. one per day), each page a [SessionsListFragment] in the
 * controller's pager.
 */
class SessionsNavFragment : FilterableNavFragment<SessionsNavDoc, SessionsNavController>() {

    /** The rows of every page; the filters' choices are built from them. */
    val allDaysSessionData: MutableList<BaseRowInfo> = ArrayList()

    /** The sessions scroll inside the pages' lists, not in a list of this screen. */
    override val recyclerView: RecyclerView?
        get() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflateFragmentView(inflater, container, R.layout.fragment_sessions_nav)
        val controller = SessionsNavController(this, navDoc, view)
        controller.sessionsAdapter = SessionsViewPagerAdapter(childFragmentManager, context, navDoc)
        controller.setupPager()
        controller.onPagerReady()
        navView = controller
        return view
    }

    /** The rows load once the view sits in its container (the filters' progress bar needs its parent). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSessions()
    }

    /** The toolbar's filters item (opens the filters screen) and, for a searchable nav, its search. */
    override fun setNavMenu() {
        super.setNavMenu()
        val menu = inflateMenu(R.menu.menu_paginated_list_nav) ?: return
        addFiltersMenu(menu.findItem(R.id.menu_filtering_trigger))
        val searchItem = menu.findItem(R.id.menu_search)
        searchItem.isVisible = shouldDisplaySearch()
        (searchItem.actionView as? SearchView)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                navView?.search(query)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean = onQueryTextChange(query)
        })
    }

    /** Loads the nav's rows; each answer adds its sessions and pages. */
    private fun loadSessions() {
        val doc = navDoc ?: return
        sourceLoaderJob = viewLifecycleOwner.lifecycleScope.launch {
            doc.sourceLoader.load<List<Map<String, Any>>>(isHome)
                .catch { SessionsNavFragmentOnCreateViewErrorHandler(this@SessionsNavFragment).handle(it) }
                .collect { SessionsNavFragmentSessionLoader(this@SessionsNavFragment, it).load() }
        }
    }

    fun addSessionsInList(rows: List<BaseRowInfo>) {
        allDaysSessionData.addAll(rows)
    }

    fun addInSessionPagesList(pages: List<SessionPage>) {
        navView?.sessionsAdapter?.addList(pages)
    }

    /** Shows the page whose title is the pagination title rendered for now (today's page), if there is one. */
    fun slideToCurrentDay(templates: RenderableNavDoc.PaginationTemplates) {
        val controller = navView ?: return
        val today = TemplateRenderer.render(templates.title, RenderValues())
        val index = controller.sessionsAdapter?.getSessionPages()?.indexOfFirst { it.title == today } ?: -1
        if (index >= 0) {
            controller.holder.pager.currentItem = index
        }
    }

    override fun onDestroyView() {
        navView = null
        super.onDestroyView()
    }

    /** One page of the pager; pages with the same title are the same page (addList merges their rows). */
    class SessionPage(val title: String, val rows: MutableList<BaseRowInfo> = ArrayList()) {
        override fun equals(other: Any?): Boolean = other is SessionPage && other.title == title

        override fun hashCode(): Int = title.hashCode()
    }

    /** A session row's kind, from the "type" of its values; anything but "master" is a regular session. */
    enum class SessionType(val value: String) {
        Regular("regular"),
        Master("master");

        companion object {
            @JvmStatic
            fun fromValues(values: Map<String, Any?>?): SessionType =
                if (values?.get("type") == Master.value) Master else Regular
        }
    }

    /** Splits the rows into pages by their rendered title template, in row order; null when there are no rows. */
    class SessionPagesBuilder(private val rows: List<BaseRowInfo>, private val titleTemplate: String?) {
        fun build(): List<SessionPage>? {
            if (rows.isEmpty()) {
                return null
            }
            val pages = LinkedHashMap<String, SessionPage>()
            for (row in rows) {
                val title = TemplateRenderer.render(titleTemplate, RenderValues(row.rawData))
                pages.getOrPut(title) { SessionPage(title) }.rows.add(row)
            }
            return pages.values.toList()
        }
    }
}
