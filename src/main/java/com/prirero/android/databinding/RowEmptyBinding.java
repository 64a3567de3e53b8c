/*
 * Binds one row_empty row, whose only required child is view_empty. Both inflate methods end in
 * bind, which looks up that one view, throws if it is missing, and casts the root to LinearLayout.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.honda.hondaevents.R;

import o.ViewFinder;

public final class RowEmptyBinding {
  private final LinearLayout rootView;

  public final View viewEmpty;

  public final View getRoot() {
    return getRootView();
  }

  private RowEmptyBinding(LinearLayout rootView, View viewEmpty) {
    this.rootView = rootView;
    this.viewEmpty = viewEmpty;
  }

  public final LinearLayout getRootView() {
    return rootView;
  }

  public static RowEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is attached only through addView below, never by the inflater, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view there is no labeled block; the lookup is checked and the error
   * thrown in place.
   */
  public static RowEmptyBinding bind(View rootView) {
    int id = R.id.view_empty;
    View viewEmpty = ViewFinder.findChildViewById(rootView, id);
    if (viewEmpty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new RowEmptyBinding((LinearLayout) rootView, viewEmpty);
  }
}
