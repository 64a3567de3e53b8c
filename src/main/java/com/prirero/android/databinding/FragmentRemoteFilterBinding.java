/*
 * Gives typed access to a remote filter screen's views: the root, which is itself the
 * ConstraintLayout, the expandable filter list and its loading bar. bind finds the two children in
 * order and names the first absent one in its error.
 */
package com.prirero.android.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.honda.hondaevents.R;

import o.ViewFinder;

/** Binding for fragment_remote_filter: the expandable list of filters and its loading bar. */
public final class FragmentRemoteFilterBinding {
  @NonNull
  public final ConstraintLayout filtersCL;

  @NonNull
  public final ExpandableListView filtersList;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private FragmentRemoteFilterBinding(@NonNull ConstraintLayout filtersCL, @NonNull ExpandableListView filtersList,
      @NonNull ProgressBar loadingProgressBar) {
    this.filtersCL = filtersCL;
    this.filtersList = filtersList;
    this.loadingProgressBar = loadingProgressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return filtersCL;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentRemoteFilterBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the throw below names filters_list if the list is absent,
    // else loading_progress_bar.
    int id = R.id.filters_list;
    ExpandableListView filtersList = (ExpandableListView) ViewFinder.findChildView(rootView, id);
    if (filtersList != null) {
      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewFinder.findChildView(rootView, id);
      if (loadingProgressBar != null) {
        // The root is cast, not looked up, so a root of another type throws ClassCastException
        // here.
        return new FragmentRemoteFilterBinding((ConstraintLayout) rootView, filtersList, loadingProgressBar);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
