/*
 * Binds a FrameLayout-rooted sessions list layout: an ExpandableListView, a loading progress bar
 * and a nested no-data placeholder binding. inflate builds the tree and calls bind. bind finds
 * each child by id, wraps the placeholder view in its own NoDataPlaceholderBinding and throws on
 * the first missing id. containerWithPlaceholder is the root itself, so it and getRoot share one
 * object.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.honda.hondaevents.R;

import o.ViewFinder;

public final class FragmentSessionsListBinding {
  private final FrameLayout rootView;

  public final FrameLayout containerWithPlaceholder;

  public final ExpandableListView list;

  public final ProgressBar loadingProgressBar;

  /**
   * Nested binding, not a view; the placeholder's own children are reached through it.
   */
  public final NoDataPlaceholderBinding noDataPlaceholderLayout;

  private FragmentSessionsListBinding(FrameLayout rootView,
      FrameLayout containerWithPlaceholder, ExpandableListView list,
      ProgressBar loadingProgressBar,
      NoDataPlaceholderBinding noDataPlaceholderLayout) {
    this.rootView = rootView;
    this.containerWithPlaceholder = containerWithPlaceholder;
    this.list = list;
    this.loadingProgressBar = loadingProgressBar;
    this.noDataPlaceholderLayout = noDataPlaceholderLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSessionsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSessionsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the manual addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131624139, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSessionsListBinding bind(View rootView) {
    // Any missing child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException and
      // id is never read in that case.
      FrameLayout containerWithPlaceholder = (FrameLayout) rootView;

      id = R.id.list;
      ExpandableListView list = (ExpandableListView) ViewFinder.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.no_data_placeholder_layout;
      View noDataPlaceholderLayout = ViewFinder.findChildViewById(rootView, id);
      if (noDataPlaceholderLayout == null) {
        break missingId;
      }
      // Runs only after list and progress bar were found; anything it throws for the placeholder's
      // own children escapes before this binding is built.
      NoDataPlaceholderBinding binding_noDataPlaceholderLayout = NoDataPlaceholderBinding.bind(noDataPlaceholderLayout);

      return new FragmentSessionsListBinding((FrameLayout) rootView, containerWithPlaceholder,
          list, loadingProgressBar, binding_noDataPlaceholderLayout);
    }
    // At this point id can only be R.id.list, R.id.loading_progressBar or
    // R.id.no_data_placeholder_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
