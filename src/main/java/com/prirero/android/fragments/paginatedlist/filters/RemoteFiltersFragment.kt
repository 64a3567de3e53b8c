/*
 * Shows filter options as expandable groups and lets the user toggle values, clear one group or
 * all groups, then leave with Done. The adapter's tap callbacks write into the view model's
 * selections map and push a new state into its state flow. The fragment collects that flow while
 * started and redraws the adapter from each state. Both menu actions record an analytics event and
 * navigate up. The binding and the adapter callbacks exist only between onViewCreated and
 * onDestroyView.
 */
package com.prirero.android.fragments.paginatedlist.filters

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import com.prirero.android.databinding.FragmentRemoteFilterBinding
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.analytics.events.FilterEvent
import app.AppDependencies
import o.AnalyticsTracker
import o.FilterListAdapter as FiltersAdapter
import o.FilterViewModel
import o.RemoteFiltersViewState
import common.setVisible
import kotlinx.coroutines.flow.update
import o.RemoteFiltersViewState as FilterViewState

class RemoteFiltersFragment : NavFrg<NavDoc>(R.layout.fragment_remote_filter) {
    private var _binding: FragmentRemoteFilterBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it.
     */
    private val binding: FragmentRemoteFilterBinding
        get() = _binding!!
    private val contrastModeHelper: ContrastModeHelper
        get() = AppDependencies.contrastModeHelper

    private val viewModel: FilterViewModel by viewModels { FilterViewModel.Factory(
        navDoc
    ) }

    /**
     * One adapter serves every view this fragment instance creates, so its callbacks are set again
     * in onViewCreated.
     */
    private val filtersAdapter: FiltersAdapter by lazy {
        FiltersAdapter(
            contrastModeHelper
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu so the Done and Clear all items are not added
        // twice.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
        inflateActionBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call onCreateOptionsMenu is never invoked and the menu items never appear.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun inflateActionBar() {
        val menu = inflateMenu(R.menu.menu_done_clear_all)
        // With no inflated menu, neither item gets a title or click handler.
        if (menu == null) return

        menu.findItem(R.id.menu_done).apply {
            title = trHelper.translate("general.done")
            setOnMenuItemClickListener {
                viewModel.save()
                saveFiltersAndPopBack()
                return@setOnMenuItemClickListener true
            }
        }

        menu.findItem(R.id.menu_clear_all).apply {
            title = trHelper.translate("filters.clear_all")
            setOnMenuItemClickListener {
                with(viewModel) {
                    // Clear all swaps in an empty map before cleared() and then navigates up at
                    // once, without pushing a new state here.
                    selections = mutableMapOf()
                    cleared()
                }
                saveFiltersAndPopBack()
                return@setOnMenuItemClickListener true
            }
        }

        Themer.applyMenuIcons(menu, ContrastModeColor.Primary)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentRemoteFilterBinding.bind(view)

        binding.themeUIForContrastMode()
        binding.filtersList.setAdapter(filtersAdapter)

        filtersAdapter.onClear = {
            with(viewModel) {
                // The group keeps an empty list rather than losing its key, so a later tap in that
                // group takes the toggle branch.
                selections[it] = emptyList()
                // toMutableMap hands the state a new map, so later edits to selections do not
                // change a state already emitted.
                mutableState.update { uiState -> RemoteFiltersViewState.withSelectedFilters(uiState, selections.toMutableMap()) }
            }
        }
        filtersAdapter.onFilterSelected = { group, childKey ->
            with(viewModel) {
                // Set on every tap, even if a second tap restores the original selection.
                filtersChanged = true
                // Toggle example: with group "color" holding ["red"], tapping "red" gives [] and
                // tapping "blue" gives ["red", "blue"]; a group with no entry starts as the single
                // tapped key.
                val current = selections[group]
                val updated = current?.toMutableList()
                if (updated == null) {
                    selections[group] = listOf(childKey)
                    mutableState.update { uiState -> RemoteFiltersViewState.withSelectedFilters(uiState, selections.toMutableMap()) }
                } else {
                    if (updated.contains(childKey)) {
                        updated.remove(childKey)
                    } else {
                        updated.add(childKey)
                    }
                    selections[group] = updated
                    mutableState.update { uiState -> RemoteFiltersViewState.withSelectedFilters(uiState, selections.toMutableMap()) }
                }
            }
        }

        // Collection pauses while the view is below STARTED and ends when the view lifecycle is
        // destroyed, so handleState never sees a null binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { handleState(it) }
        }
    }

    fun handleState(state: FilterViewState) {
        binding.loadingProgressBar.setVisible(state.loading)

        // Each state replaces the adapter's data outright, and notifyDataSetChanged redraws every
        // row.
        filtersAdapter.groups = state.filters.entries.toList()
        filtersAdapter.selections = state.selectedFilters.entries.toList()
        filtersAdapter.notifyDataSetChanged()
        // While expandAll is true, every emission, including each selection tap, expands every
        // group again.
        if (state.expandAll) {
            for (i in 0 until filtersAdapter.groupCount) {
                binding.filtersList.expandGroup(i)
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        // The adapter outlives the view, so the callbacks are dropped here to release what they
        // capture.
        filtersAdapter.onClear = null
        filtersAdapter.onFilterSelected = null
        super.onDestroyView()
    }

    private fun saveFiltersAndPopBack() {
        trackFilterEvent()
        NavHostFragment.findNavController(this).navigateUp()
    }

    private fun trackFilterEvent() {
        // The first argument is always true; the second is true once any value in any group has
        // been tapped.
        AnalyticsTracker.track(FilterEvent(true, viewModel.filtersChanged))
    }

    private fun FragmentRemoteFilterBinding.themeUIForContrastMode() {
        // The default appearance keeps the layout's own colors; other appearances use Background3,
        // falling back to black.
        if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Default) return
        filtersCL.setBackgroundColor(contrastModeHelper.getColor(ContrastModeColor.Background3, Color.BLACK))
        filtersList.setBackgroundColor(contrastModeHelper.getColor(ContrastModeColor.Background3, Color.BLACK))
    }

    companion object {
        @JvmStatic fun bundleFromNavDoc(navDoc: NavDoc): Bundle = bundleOf("nav_doc" to navDoc)
    }
}
