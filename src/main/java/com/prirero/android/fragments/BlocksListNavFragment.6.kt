package com.prirero.android.fragments

import android.text.InputType
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import com.honda.hondaevents.R
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.dialogs.NoInternetDialog
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.utils.analytics.events.SearchEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o.ActionViewProvider
import o.AnalyticsTracker
import o.KeyboardHelper
import o.LifecycleScopes
import o.NavView
import o.NetworkStatus

/**
 * Lists blocks from the nav doc and adds a search action to the menu when the doc is searchable.
 */
class BlocksListNavFragment :
        ScrollableNavFragment<BlocksListNavDoc, NavView>(),
        EndlessScroll {

    companion object

    /**
     * Rows shown by the adapter; blocks keeps the full list so it can be restored when search
     * closes.
     */
    val adapterCollection: MutableList<BlockInfo<*, *>> = ArrayList<BlockInfo<*, *>>()
    lateinit var adapter: BlocksListRecyclerAdapter
    lateinit var blocks: List<BlockInfo<*, *>>
    private var searchQuery: String? = null
    private var isBusy: Boolean = false
    lateinit var searchBlocks: MutableList<BlockInfo<*, *>>
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null

    override fun setNavMenu() {
        val inflatedMenu: Menu? = inflateMenu(R.menu.menu_events)
        // With no menu inflated, only the base menu setup runs.
        if (inflatedMenu == null) {
            super.setNavMenu()
            return
        }

        hideFiltersMenu(inflatedMenu)

        val isSearchable = navDoc?.isSearchable() ?: false

        searchMenuItem = inflatedMenu.findItem(R.id.menu_search)
        if (!isSearchable && searchMenuItem != null) {
            searchMenuItem?.isVisible = false
        }

        if (isSearchable) {
            // A searchable doc whose menu has no search item gets neither a title nor tinting,
            // only the base menu.
            if (searchMenuItem == null) {
                super.setNavMenu()
                return
            }
            searchMenuItem?.title = trHelper.translate("general.search") as CharSequence?
            initSearchView()
        }

        Themer.setActionTintColor(inflatedMenu, ContrastModeColor.Primary)
        super.setNavMenu()
    }

    private fun hideFiltersMenu(inflatedMenu: Menu) {
        inflatedMenu.findItem(R.id.menu_filtering_trigger)?.isVisible = false
    }

    private fun initSearchView() {
        searchView = ActionViewProvider.getActionView(searchMenuItem)!! as SearchView
        Themer.setIconTintColor(searchView!!, ContrastModeColor.Primary)
        searchView!!.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_VARIATION_FILTER

        searchView!!.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        searchView!!.maxWidth = android.R.attr.width
        addSearchViewListeners()
        showSearchTextIfNecessary()
    }

    fun addSearchViewListeners() {
        searchView!!.setOnSearchClickListener { trackSearchEvent() }

        searchView!!.setOnCloseListener {
            showOriginalBlocks()
            // Returning true marks the close as handled, so SearchView skips its own
            // clear-and-collapse step.
            true
        }

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                KeyboardHelper.hideKeyboard(activity)
                // When offline, no search runs; closing the dialog clears the query without
                // submitting and collapses the view.
                if (!NetworkStatus.isConnected()) {
                    val dialog = NoInternetDialog()
                    dialog.setNoInternetDialogListener {
                        if (searchView != null) {
                            searchView!!.setQuery("", false)
                            searchView!!.isIconified = true
                        }
                    }
                    dialog.show(fragmentManager!!, "no_internet_dialog")
                    return true
                }

                // Searches with the text last stored by onQueryTextChange, not with the submitted
                // argument.
                search(searchQuery)
                searchView!!.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchQuery = newText
                return true
            }
        })
    }

    private fun showOriginalBlocks() {
        // Drops the search parameter first so the uncached reload below fetches the full list, not
        // filtered results.
        navDoc!!.dataSource.getParams().remove("search")
        searchQuery = null
        searchBlocks!!.clear()
        adapterCollection.clear()
        adapterCollection.addAll(blocks)
        adapter!!.notifyDataSetChanged()
        navView?.onDataChanged()
        loadBlocks(cache = false)
    }

    fun showSearchTextIfNecessary() {
        // A query kept from before the menu was rebuilt is shown again, expanded but unfocused so
        // the keyboard stays closed.
        if (TextUtils.isEmpty(searchQuery)) return
        searchView!!.setQuery(searchQuery, false)
        searchView!!.isIconified = false
        searchView!!.clearFocus()
    }

    private fun trackSearchEvent() {
        val tracker = AnalyticsTracker.getInstance()
        val searchEvent = SearchEvent(false)
        if (AnalyticsTracker.canTrack(searchEvent)) {
            if (AnalyticsTracker.hasConsent()) return
            tracker.track(searchEvent)
        }
    }

    fun refreshPage() {
        // While a load is running, only stop the spinner instead of starting a second reload.
        if (isBusy) {
            navView?.refreshLayout?.setRefreshing(false)

        } else {

            onReloadTriggered()

            // Deliver the data-source result once the maximum refresh time has passed
            (LifecycleScopes.getCoroutineScope(lifecycle) as CoroutineScope).launch {
                delay(maxRefreshTime)
                onDsResult()
            }
        }
    }

}
