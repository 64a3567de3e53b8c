/*
 * Adds a filter menu to a scrollable nav fragment and builds the filter choices that are applied
 * to its rows. The field filtersDocument is shared by three paths. The saved-state observer
 * replaces it with any FiltersDocument stored under FILTERS_KEY. addFiltersMenu reads it to pick
 * the menu icon and passes it to the filter screen when the item is tapped.
 * loadAndBuildFiltersChoices creates it from the rows the first time, then refreshes the icon and
 * hands it to navView.onFilter.
 */
package com.prirero.android.fragments;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import app.BaseNavController;

import com.honda.hondaevents.R;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.Filter;
import com.prirero.android.models.FilterSettings;
import com.prirero.android.models.FiltersDocument;
import com.prirero.android.models.navdoc.SearchableAndFilterableNavDoc;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.utils.RenderValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.TemplateRenderer;

public abstract class FilterableNavFragment<
        ND extends SearchableAndFilterableNavDoc,
        V extends BaseNavController<?, ?>> extends ScrollableNavFragment<ND, V> {
    /**
     * Saved-state key watched on this fragment's back stack entry; any FiltersDocument set under
     * it becomes the current filtersDocument.
     */
    public static final String FILTERS_KEY = "com.prirero.android.fragments.FilterableNavFragment";

    /**
     * Stays null until the observer delivers a document or loadAndBuildFiltersChoices builds one;
     * once set, it is not rebuilt from rows by this class.
     */
    protected FiltersDocument filtersDocument;
    /**
     * Set to true when the filter item is tapped; nothing in this class resets it.
     */
    protected boolean filterMenuClicked;
    protected MenuItem filtersMenuItem;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is registered again on each onViewCreated and is bound to the view
        // lifecycle, so it stops when the view is destroyed.
        NavBackStackEntry entry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();

        if (entry != null) {
            entry.getSavedStateHandle()
                    .<FiltersDocument>getLiveData(FILTERS_KEY)
                    .observe(getViewLifecycleOwner(), (FiltersDocument value) -> {
                        filtersDocument = value;
        });
        }
    }

    /**
     * All four conditions must hold; an empty filter settings list hides the menu just like a null
     * one.
     */
    protected boolean shouldAddFilterMenu() {
        return navDoc != null
                && navDoc.getFilterSettings() != null
                && navDoc.getFilterSettings().size() > 0
                && navDoc.getId() != null;
    }

    protected boolean shouldDisplaySearch() {
        return navDoc != null && navDoc.isSearchable();
    }

    @Override
    public boolean providesOptionsMenu() {
        return true;
    }

    /**
     * The item is stored before the visibility check, so later icon updates in
     * loadAndBuildFiltersChoices also reach a hidden item.
     */
    protected final void addFiltersMenu(MenuItem filtersMenuItem) {
        if (filtersMenuItem == null) {
            return;
        }

        this.filtersMenuItem = filtersMenuItem;
        if (!shouldAddFilterMenu()) {
            filtersMenuItem.setVisible(false);
            return;
        }

        // With no document yet, the icon stays as inflated until loadAndBuildFiltersChoices sets
        // it.
        if (filtersDocument != null) {
            filtersMenuItem.setIcon(filtersDocument.hashSelectedFilters() ? R.drawable.ic_filter_selected : R.drawable.ic_filter_unselected);
            Themer.INSTANCE.applyMenuItemIcon(filtersMenuItem, ContrastModeColor.Primary);
        }

        filtersMenuItem.setOnMenuItemClickListener(item -> {
            filterMenuClicked = true;
            showFilterFragmentEventually();
            return true;
        });
    }

    private void showFilterFragmentEventually() {
        // filtersDocument may still be null if the item is tapped before the first load; the
        // filter screen is opened with "fullscreen" set to false.
        Bundle args = FilterFragment.filterArgs(navDoc.getId(), filtersDocument);
        args.putBoolean("fullscreen", false);
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_filter, args, null, null);
    }

    /**
     * When onlyTriggerIfSelectedFilters is true and nothing is selected, the method stops after
     * updating the icon, so a load with no active filters does not filter the view.
     */
    protected void loadAndBuildFiltersChoices(boolean onlyTriggerIfSelectedFilters, List<? extends BaseRowInfo> newRows) {
        if (navDoc.getId() == null || navDoc.getFilterSettings() == null) {
            return;
        }

        // The choices are built only once; later calls with different newRows keep the existing
        // document and its selections.
        if (filtersDocument == null) {
            ArrayList<Filter> availableFilters = renderedFilters(navDoc.getFilterSettings(), newRows);
            filtersDocument = new FiltersDocument();
            filtersDocument.setId(FiltersDocument.generateFilterId(navDoc));
            filtersDocument.setAvailableFilters(availableFilters);
        }

        if (filtersMenuItem != null) {
            filtersMenuItem.setIcon(filtersDocument.hashSelectedFilters() ? R.drawable.ic_filter_selected : R.drawable.ic_filter_unselected);
            Themer.INSTANCE.applyMenuItemIcon(filtersMenuItem, ContrastModeColor.Primary);
        }

        if (onlyTriggerIfSelectedFilters && !filtersDocument.hashSelectedFilters()) {
            return;
        }

        // The progress message appears only when filters are selected, but onFilter is called
        // either way so the view can also clear filtering.
        if (navView != null) {
            if (filtersDocument.hashSelectedFilters()) {
                navView.showProgress(trHelper.translate("filters.applying_filters"), 0);
            }
            navView.onFilter(filtersDocument);
        }
    }

    /**
     * Reset settings are skipped, so the result can be shorter than filtersSettings. Predefined
     * values are used as given; otherwise each row's rendered values are merged, deduplicated
     * against earlier rows, and sorted. Example: rows giving ["b","A"] then ["a","b"] yield
     * ["b","A","a"], which sorts to ["A","a","b"]. removeAll changes the list returned for each
     * row, so that list must be mutable.
     */
    protected ArrayList<Filter> renderedFilters(List<FilterSettings> filtersSettings, List<? extends BaseRowInfo> newRows) {
        // Titles are rendered with empty values because a title does not depend on any single row.
        RenderValues render = new RenderValues();
        ArrayList<Filter> renderedFilters = new ArrayList<>(filtersSettings.size());

        for (FilterSettings filter : filtersSettings) {
            if (!filter.isReset()) {
                Filter renderedFilter = new Filter();
                renderedFilter.setTitle(TemplateRenderer.render(filter.getTitleTemplate(), render));
                renderedFilter.setCollapsed(filter.isCollapsed());

                ArrayList<String> allChoicesName = new ArrayList<>();

                if (filter.getPredefinedValues().isEmpty()) {
                    if (newRows != null) {
                        for (BaseRowInfo row : newRows) {
                            final List<String> filterChoiceName =
                                    filter.getRenderedFilterChoiceValuesForRow(new RenderValues(row.rawData));

                            filterChoiceName.removeAll(allChoicesName);
                            allChoicesName.addAll(filterChoiceName);
                        }
                    }
                } else {
                    allChoicesName.addAll(filter.getPredefinedValues());
                }

                // Case-insensitive stable sort; "A" and "a" both stay, in their first-seen order.
                Collections.sort(allChoicesName, String.CASE_INSENSITIVE_ORDER);
                renderedFilter.setChoicesName(allChoicesName);
                renderedFilters.add(renderedFilter);
            }
        }

        return renderedFilters;
    }
}
