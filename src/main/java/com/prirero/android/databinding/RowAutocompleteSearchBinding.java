/*
 * Keeps typed references to the hint and text views of one row_autocomplete_search row, so an
 * adapter can fill them directly. Both inflate methods hand the new root to bind, which checks
 * hint before text, throws on the first view it cannot find, and casts the root to LinearLayout.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.honda.hondaevents.R;

import o.ViewFinder;

public final class RowAutocompleteSearchBinding {
  private final LinearLayout rootView;

  public final TextView hint;

  public final TextView text;

  public final View getRoot() {
    return getRootView();
  }

  private RowAutocompleteSearchBinding(LinearLayout rootView, TextView hint,
      TextView text) {
    this.rootView = rootView;
    this.hint = hint;
    this.text = text;
  }

  public final LinearLayout getRootView() {
    return rootView;
  }

  public static RowAutocompleteSearchBinding inflate(LayoutInflater inflater) {
    // The row is inflated without a parent and comes back detached.
    return inflate(inflater, null, false);
  }

  public static RowAutocompleteSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given; attachment is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.row_autocomplete_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowAutocompleteSearchBinding bind(View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = ViewFinder.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewFinder.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded, so neither field is ever null.
      return new RowAutocompleteSearchBinding((LinearLayout) rootView, hint, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
