/*
 * Shows a navigation document's rows as a paged, pull-to-refresh RecyclerView, with search and
 * filter controls in the options menu. The view model is built from the same nav doc and owns the
 * query, the filters and the reload signals. The fragment forwards search text and refresh
 * gestures to it and passes the paging data it emits to the rows adapter. The adapter's refresh
 * load state then decides whether the list or the no-data title is shown. The binding only exists
 * between onViewCreated and onDestroyView, so any code that touches it must run inside that
 * window.
 */
package com.prirero.android.fragments.paginatedlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fasterxml.jackson.databind.node.NullNode
import com.honda.hondaevents.R
import com.prirero.android.databinding.FragmentPaginatedListNavBinding
import com.prirero.android.fragments.paginatedlist.filters.RemoteFiltersFragment
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.RenderableNavDoc as DecoratedNavDoc
import com.prirero.android.models.NavEvent
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.analytics.events.SearchEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.AppDependencies
import app.RowsAdapter
import app.PaginatedListViewModel
import common.NavEventSender
import common.setVisible
import o.AnalyticsTracker
import o.hideKeyboardFromFocus

class PaginatedListNavFrg : NavFrg<DecoratedNavDoc>(R.layout.fragment_paginated_list_nav) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; reading binding outside that window
     * throws, because the getter uses a non-null assertion.
     */
    private var _binding: FragmentPaginatedListNavBinding? = null
    internal val binding: FragmentPaginatedListNavBinding
        get() = _binding!!

    override fun providesOptionsMenu(): Boolean = true

    /**
     * Pauses Glide image requests while the user drags the list and resumes them once it is idle;
     * the settling state leaves requests as they are. It calls requireContext, so it must only
     * fire while the fragment is attached.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> Glide.with(requireContext()).pauseRequests()
                RecyclerView.SCROLL_STATE_IDLE -> Glide.with(requireContext()).resumeRequests()
            }
        }
    }

    /**
     * The factory receives navDoc, so the view model is built from the document this fragment was
     * given.
     */
    private val viewModel: PaginatedListViewModel by viewModels {
        PaginatedListViewModel.Factory(navDoc)
    }

    /**
     * Lazy, so one adapter lives per fragment instance and is reattached when the view is
     * recreated. A click with a null row does nothing; otherwise the row's raw data is sent as a
     * Tap event through the document's nav event specs.
     */
    internal val paginatedListAdapter: RowsAdapter by lazy {
        RowsAdapter(navDoc).apply {
            listener = RowsAdapter.OnRowClickListener { rowInfo: BaseRowInfo? ->
                rowInfo?.also {
                    NavEventSender.send(navDoc.navEventSpecs, NavEvent.NavEventType.Tap, rowInfo.rawData, context)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Search and filter setup only run when inflateMenu returns a menu. The search item is
        // looked up in that returned menu, while the filter item is looked up in the menu passed
        // in.
        inflateMenu(R.menu.menu_paginated_list_nav)?.let { inflatedMenu ->
            initSearchMenu(inflatedMenu)
            initFiltersMenu(menu)

            Themer.applyMenuIcons(menu, ContrastModeColor.Primary)
        }
    }

    private fun initSearchMenu(menu: Menu) {
        menu.findItem(R.id.menu_search)?.let { searchMenuItem ->
            (searchMenuItem.actionView as? SearchView)?.let { searchView ->
                Themer.applySearchView(searchView, ContrastModeColor.Primary)

                // Restore query if available
                if (viewModel.searchQuery.value.isNotEmpty()) {
                    searchView.setQuery(viewModel.searchQuery.value, true)
                    searchView.isIconified = false
                    searchView.clearFocus()
                }

                // Each time the field gains focus, a search analytics event is tracked. Losing
                // focus with an empty query collapses the view back to its icon.
                searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        AnalyticsTracker.track(SearchEvent(false))
                    } else {
                        if (searchView.query.isEmpty()) {
                            searchView.isIconified = true
                        }
                    }
                }

                searchView.setOnQueryTextListener(
                    object : SearchView.OnQueryTextListener {
                        // Every text change updates the view model's query. Submitting sets the
                        // same query, then also hides the keyboard and drops focus.
                        override fun onQueryTextChange(query: String): Boolean {
                            viewModel.setQuery(query)
                            return true
                        }

                        override fun onQueryTextSubmit(query: String): Boolean {
                            viewModel.setQuery(query)
                            hideKeyboardFromFocus(activity)
                            searchView.clearFocus()
                            return true
                        }
                    }
                )
            }
        }
    }

    private fun initFiltersMenu(menu: Menu){
        menu.findItem(R.id.menu_filtering_trigger)?.let { filterMenuItem ->
            addFiltersMenu(filterMenuItem)
        }
    }

    private fun addFiltersMenu(menuItem: MenuItem?){
        menuItem?: return

        // Filters count as applied when any filter has at least one selected value
        val applyFilters: Boolean = viewModel.filters.value.filters.any { it.value.isNotEmpty() }

        val iconRes = if (applyFilters) R.drawable.ic_filter_selected else R.drawable.ic_filter_unselected
        menuItem.setIcon(iconRes)

        Themer.applyMenuItemIcon(menuItem, ContrastModeColor.Primary)

        // Returning true marks the click as handled, so it is not passed on to the fragment's
        // onOptionsItemSelected.
        menuItem.setOnMenuItemClickListener {
            showFilterFragment()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentPaginatedListNavBinding.bind(view)

        themeUIForContrastMode(binding)

        binding.apply {
            // Both emissions use non-suspending tryEmit, because the listener runs on the main
            // thread outside a coroutine.
            refreshLayout.setOnRefreshListener {
                viewModel.refreshState.tryEmit(true)
                viewModel.reloadRequests.tryEmit(Unit)
            }

            list.apply {
                adapter = paginatedListAdapter

                addOnScrollListener(scrollListener)

                // A two-column vertical grid when the document asks for one; otherwise a single
                // vertical column.
                layoutManager = when {
                    navDoc.useGridLayout() -> GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                    else -> LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
            }
        }

        // Each navigation event makes the adapter reload from its first page. launchWhenStarted
        // suspends this collector while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.navigationEvents.collect {
                paginatedListAdapter.refresh()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isRefreshing.collect {
                binding.refreshLayout.isRefreshing = it
            }
        }

        // Unlike the other collectors, this one uses plain launch, so it stays active until the
        // view is destroyed. The progress bar follows the loading flag, and paging data is only
        // submitted when it is non-null.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.listUpdates.collect {
                binding.loadingProgressBar.setVisible(it.loading)
                it.data?.also { pagingData ->
                    paginatedListAdapter.submitData(pagingData)
                }
            }
        }

        // distinctUntilChanged stops repeats from reaching handleLoadState. For example, the
        // refresh states Loading, NotLoading, NotLoading result in two calls. collectLatest
        // cancels any unfinished handler when a new state arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collect changes to the data and interpret load states
            paginatedListAdapter.loadStateFlow
                // Only react when the refresh load state changes
                .map { it.refresh }
                .distinctUntilChanged()
                .collectLatest(::handleLoadState)
        }
    }

    /**
     * The adapter outlives the view, so it is detached and the scroll listener removed before the
     * binding is dropped. This stops the old RecyclerView from staying referenced.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.list.adapter = null
        binding.list.removeOnScrollListener(scrollListener)

        _binding = null
    }

    /**
     * Any non-error state shows the list and hides the title. An error hides the list and picks
     * the title text by error type: both no-results errors share one key, and NoData and any other
     * error use the no-contents key.
     */
    private fun handleLoadState(state: LoadState) {
        val isError = state is LoadState.Error

        binding.list.setVisible(!isError)
        binding.noDataLayout.noDataTitle.setVisible(isError)

        if (!isError) return

        binding.noDataLayout.noDataTitle.setText(
            when ((state as LoadState.Error).error) {
                PaginatedListError.NoResultsForFilters -> trHelper.translate("list_nav.noresults.title")
                PaginatedListError.NoResultsForSearchQuery -> trHelper.translate("list_nav.noresults.title")
                PaginatedListError.NoData -> trHelper.translate("list_nav.nocontents.title")
                else -> trHelper.translate("list_nav.nocontents.title")
            }
        )
    }

    private fun showFilterFragment() {
        findNavController().navigate(
            R.id.to_fragment_remote_filter,
            RemoteFiltersFragment.bundleFromNavDoc(navDoc)
        )
    }

    /**
     * Reloads the list from its first page, just as a navigation event does.
     */
    internal fun invalidateDataSource() {
        paginatedListAdapter.refresh()
    }

    /**
     * With the Default appearance, no contrast styling is applied.
     */
    private fun themeUIForContrastMode(binding: FragmentPaginatedListNavBinding){
        if (AppDependencies.contrastModeHelper.appearance == ContrastModeHelper.Appearance.Default) return

        Themer.applyBackground(binding.list, NullNode.instance, ContrastModeColor.Background4)

        Themer.applyTextStyle(
            "",
            binding.noDataLayout.noDataTitle,
            NullNode.instance,
            ContrastModeColor.Foreground1
        )
    }

    companion object {
        @JvmStatic
        fun bundleFromNavDoc(navDoc: NavDoc): Bundle {
            return bundleOf("nav_doc" to navDoc)
        }

    }
}
