package com.prirero.android.models;

import com.prirero.android.models.navdoc.NavDoc;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The filters of one nav's rows: the filters the user can choose from, each with its choices and
 * the ones selected. Sent whole (serialized) to the lists that apply it.
 */
public class FiltersDocument implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private ArrayList<Filter> availableFilters = new ArrayList<>();

    /** The id of the filters document of the given nav: one per nav. */
    public static String generateFilterId(NavDoc navDoc) {
        return navDoc.getId();
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<Filter> getAvailableFilters() {
        return availableFilters;
    }

    public void setAvailableFilters(ArrayList<Filter> availableFilters) {
        this.availableFilters = availableFilters;
    }

    /** Whether any filter has a selected choice. */
    public boolean hashSelectedFilters() {
        for (Filter filter : availableFilters) {
            if (!filter.getSelectedChoices().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
