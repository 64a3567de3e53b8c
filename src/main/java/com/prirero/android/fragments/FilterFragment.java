/*
 * Builds a filter document to edit, shows it as an expandable list of groups and choices, and
 * writes the ticked choices back when the user leaves with Done or Clear all. onCreate settles the
 * document: it is either the one passed in, or one built from agenda categories. onViewCreated
 * turns each filter's selected labels into ticked positions in the adapter's checkedChoices map.
 * That map is keyed by group index and holds sets of choice positions. List taps, saved state and
 * both menu items all work on this one map, and saveFiltersAndPopBack turns it back into labels.
 */
package com.prirero.android.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.honda.hondaevents.R;
import com.prirero.android.fragments.agenda.FilterCategory;
import com.prirero.android.fragments.agenda.FilterOption;
import com.prirero.android.fragments.utils.NavFrg;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.Filter;
import com.prirero.android.models.FiltersDocument;
import com.prirero.android.models.navdoc.NavDoc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.collection.ArrayMap;
import o.FilterExpandableAdapter;
import o.FiltersPanel;

/**
 * The filters screen of a filterable list (reached by R.id.to_fragment_filter): the arguments it
 * opens with, the nav's id and the filters document whose choices it shows. Done hands the chosen
 * filters back to the list (saved state key FilterableNavFragment.FILTERS_KEY). The agenda
 * (R.id.to_fragment_agenda_filter) sends its filter categories instead ("FiltersCategory"): each is
 * shown as a filter with its options' labels as choices, and Done hands them back with the options'
 * selection under the same key.
 */
public class FilterFragment extends NavFrg<NavDoc> {

    /**
     * Null while the list has no rows yet; onViewCreated then shows only the loading panel.
     */
    private FiltersDocument filtersDocument;
    /**
     * Created only in onViewCreated with a document, so the menu actions and onSaveInstanceState
     * must check it for null.
     */
    private FilterExpandableAdapter adapter;
    /**
     * Null unless the screen was opened with "FiltersCategory". Its order matches the built
     * filters, which lets index i of a category pair with group i.
     */
    private ArrayList<FilterCategory> categories;

    public FilterFragment() {
        super(R.layout.fragment_filter);
    }

    /**
     * Uses the same two keys that onCreate reads back.
     */
    public static Bundle filterArgs(String navId, FiltersDocument filtersDocument) {
        Bundle args = new Bundle();
        args.putString("nav_id", navId);
        args.putSerializable("filters_document", filtersDocument);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filtersDocument = (FiltersDocument) requireArguments().getSerializable("filters_document");
        categories = (ArrayList<FilterCategory>) requireArguments().getSerializable("FiltersCategory");
        // Category input takes priority over any passed document. Each option's label becomes a
        // choice in option order, so choice position j is option j.
        if (categories != null) {
            filtersDocument = new FiltersDocument();
            for (FilterCategory category : categories) {
                Filter filter = new Filter();
                filter.setTitle(category.getField());
                for (FilterOption option : category.choices()) {
                    filter.getChoicesName().add(option.getLabel());
                    if (option.isSelected()) {
                        filter.getSelectedChoices().add(option.getLabel());
                    }
                }
                filtersDocument.getAvailableFilters().add(filter);
            }
        }
    }

    @Override
    public boolean providesOptionsMenu() {
        // The screen always has Done and Clear all, whatever its nav doc holds.
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Emptied first so that only the items added below (and by super) show.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
        inflateMenu(R.menu.menu_done_clear_all);

        MenuItem done = menu.findItem(R.id.menu_done);
        done.setTitle(trHelper.translate("general.done"));
        done.setOnMenuItemClickListener(item -> {
            saveFiltersAndPopBack();
            return true;
        });

        MenuItem clearAll = menu.findItem(R.id.menu_clear_all);
        clearAll.setTitle(trHelper.translate("filters.clear_all"));
        clearAll.setOnMenuItemClickListener(item -> {
            if (adapter != null) {
                // Unticks every group, so the save that follows clears the selection of each
                // filter and each category option.
                adapter.checkedChoices.clear();
            }
            saveFiltersAndPopBack();
            return true;
        });

        Themer.INSTANCE.applyMenuIcons(menu, ContrastModeColor.Primary);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FiltersPanel panel = new FiltersPanel((ViewGroup) view);

        // The list's rows have not loaded yet, so there are no choices to offer.
        if (filtersDocument == null) {
            panel.showLoading();
            return;
        }

        List<Filter> filters = filtersDocument.getAvailableFilters();
        adapter = new FilterExpandableAdapter(requireContext(), filters, checkedChoices(filters));
        // The choices ticked before a turn (kept by onSaveInstanceState) stand over the document's.
        if (savedInstanceState != null && savedInstanceState.containsKey("checked_choices")) {
            // Saved entries replace the document's positions group by group.
            adapter.checkedChoices.putAll((HashMap<Integer, HashSet<Integer>>) savedInstanceState.getSerializable("checked_choices"));
        }
        panel.holder.filtersList.setAdapter(adapter);
        panel.holder.filtersList.setOnChildClickListener((parent, v, group, child, id) -> {
            HashSet<Integer> checked = adapter.checkedChoices.get(group);
            if (checked == null) {
                checked = new HashSet<>();
                adapter.checkedChoices.put(group, checked);
            }
            // remove returns false when the child was not ticked, so the set is toggled. For
            // example, with {1}, tapping 1 leaves {} and tapping 2 leaves {1, 2}.
            if (!checked.remove(child)) {
                checked.add(child);
            }
            adapter.notifyDataSetChanged();
            return true;
        });
        // Groups whose filter is not collapsed start expanded.
        for (int i = 0; i < filters.size(); i++) {
            if (!filters.get(i).isCollapsed()) {
                panel.holder.filtersList.expandGroup(i);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null) {
            // Copied into a HashMap, which is Serializable, so it can go into the Bundle.
            outState.putSerializable("checked_choices", new HashMap<>(adapter.checkedChoices));
        }
    }

    /** The positions of each filter's selected choices. */
    private static ArrayMap<Integer, HashSet<Integer>> checkedChoices(List<Filter> filters) {
        ArrayMap<Integer, HashSet<Integer>> checked = new ArrayMap<>();
        for (int i = 0; i < filters.size(); i++) {
            HashSet<Integer> positions = new HashSet<>();
            for (String choice : filters.get(i).getSelectedChoices()) {
                // Labels not found among the choices are skipped. With duplicate labels, indexOf
                // returns the first one. For example, choices [A, B, C] with selected [C, X] give
                // {2}.
                int position = filters.get(i).getChoicesName().indexOf(choice);
                if (position >= 0) {
                    positions.add(position);
                }
            }
            // Every group gets an entry, even an empty one, so later lookups by group index find a
            // set.
            checked.put(i, positions);
        }
        return checked;
    }

    /** Stores the checked choices as the filters' selected choices and hands the document back to the list. */
    private void saveFiltersAndPopBack() {
        NavController navController = NavHostFragment.findNavController(this);
        if (filtersDocument != null && adapter != null) {
            List<Filter> filters = filtersDocument.getAvailableFilters();
            for (int i = 0; i < filters.size(); i++) {
                Filter filter = filters.get(i);
                // Cleared before rebuilding, so unticked choices are dropped and Clear all leaves
                // the filter empty.
                filter.getSelectedChoices().clear();
                HashSet<Integer> checked = adapter.checkedChoices.get(i);
                if (checked != null) {
                    for (int position : checked) {
                        filter.getSelectedChoices().add(filter.getChoicesName().get(position));
                    }
                }
            }
            NavBackStackEntry previous = navController.getPreviousBackStackEntry();
            // For agenda input, each option is marked from its position in the matching group. The
            // categories are handed back instead of the document.
            if (previous != null && categories != null) {
                for (int i = 0; i < categories.size(); i++) {
                    HashSet<Integer> checked = adapter.checkedChoices.get(i);
                    List<FilterOption> options = categories.get(i).choices();
                    for (int j = 0; j < options.size(); j++) {
                        options.get(j).setSelected(checked != null && checked.contains(j));
                    }
                }
                previous.getSavedStateHandle().set("FiltersCategory", categories);
            } else if (previous != null) {
                previous.getSavedStateHandle().set(FilterableNavFragment.FILTERS_KEY, filtersDocument);
            }
        }
        // Runs even when nothing was saved, such as while loading, so the menu still leaves the
        // screen.
        navController.navigateUp();
    }
}
