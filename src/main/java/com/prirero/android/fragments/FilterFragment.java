package com.prirero.android.fragments;

import android.os.Bundle;

import com.prirero.android.models.FiltersDocument;

/**
 * The filters screen of a filterable list (reached by R.id.to_fragment_filter): the arguments it
 * opens with, the nav's id and the filters document whose choices it shows.
 */
public class FilterFragment {

    public static Bundle filterArgs(String navId, FiltersDocument filtersDocument) {
        Bundle args = new Bundle();
        args.putString("nav_id", navId);
        args.putSerializable("filters_document", filtersDocument);
        return args;
    }
}
