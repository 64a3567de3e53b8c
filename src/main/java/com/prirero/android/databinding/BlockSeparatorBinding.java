/*
 * Binds a separator layout: a LinearLayout root that wraps a single view with id vSeparator.
 * inflate creates the layout and bind checks for that one child, so a root without it fails with a
 * NullPointerException naming the id.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.honda.hondaevents.R;

import o.ViewFinder;

public final class BlockSeparatorBinding {
  private final LinearLayout rootView;

  public final View vSeparator;

  private BlockSeparatorBinding(LinearLayout rootView, View vSeparator) {
    this.rootView = rootView;
    this.vSeparator = vSeparator;
  }

  public static BlockSeparatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockSeparatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131623998, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child to resolve, no labeled block is needed: the null check throws directly
   * with the resource name of vSeparator.
   */
  public static BlockSeparatorBinding bind(View rootView) {
    int id = R.id.vSeparator;
    View vSeparator = ViewFinder.findChildViewById(rootView, id);
    if (vSeparator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new BlockSeparatorBinding((LinearLayout) rootView, vSeparator);
  }

  public final View getRoot() {
    return getRootLayout();
  }

  public final LinearLayout getRootLayout() {
    return rootView;
  }
}
