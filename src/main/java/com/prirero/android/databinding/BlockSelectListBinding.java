/*
 * Binds a list block whose LinearLayout root holds a title TextView and a RecyclerView. Each
 * inflate overload ends in bind, which requires both children and returns a binding exposing them
 * as public final fields. If either child is absent, bind throws a NullPointerException naming the
 * first missing id.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.honda.hondaevents.R;

import o.ViewFinder;

public final class BlockSelectListBinding {
  private final LinearLayout rootView;

  public final RecyclerView selectableBlockListRecyclerView;

  public final TextView selectableBlockListTitle;

  private BlockSelectListBinding(LinearLayout rootView, RecyclerView selectableBlockListRecyclerView,
      TextView selectableBlockListTitle) {
    this.rootView = rootView;
    this.selectableBlockListRecyclerView = selectableBlockListRecyclerView;
    this.selectableBlockListTitle = selectableBlockListTitle;
  }

  public static BlockSelectListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but the view is attached only when
   * attachToParent is true, and then parent must be non-null.
   */
  public static BlockSelectListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131623996, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlockSelectListBinding bind(View rootView) {
    int id;
    // The RecyclerView is checked before the title, so when both are missing the message names the
    // RecyclerView's id.
    missingId: {
      id = R.id.selectableBlockListRecyclerView;
      RecyclerView selectableBlockListRecyclerView = ViewFinder.findChildViewById(rootView, id);
      if (selectableBlockListRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectableBlockListTitle;
      TextView selectableBlockListTitle = ViewFinder.findChildViewById(rootView, id);
      if (selectableBlockListTitle == null) {
        break missingId;
      }

      return new BlockSelectListBinding((LinearLayout) rootView, selectableBlockListRecyclerView,
          selectableBlockListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Returns the same object getRoot returns, typed as LinearLayout so callers can use its
   * layout-specific methods without a cast.
   */
  public final LinearLayout getRootLayout() {
    return rootView;
  }
}
