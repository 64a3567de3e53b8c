/*
 * Binds one row_heading row, holding its title, badge and two image views next to the
 * RelativeLayout root. Both inflate methods end in bind, which checks badge, image, image_arrow
 * and title in that order and throws on the first view it cannot find, so a returned binding has
 * every field set.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.honda.hondaevents.R;

import o.ViewFinder;

public final class RowHeadingBinding {
  private final RelativeLayout rootView;

  /**
   * Like the other fields, never null once a binding exists, since bind refuses to build one with
   * a missing view.
   */
  public final TextView badge;

  public final ImageView image;

  public final ImageView imageArrow;

  public final TextView title;

  public final View getRoot() {
    return getRootView();
  }

  private RowHeadingBinding(RelativeLayout rootView, TextView badge,
      ImageView image, ImageView imageArrow, TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.image = image;
    this.imageArrow = imageArrow;
    this.title = title;
  }

  public final RelativeLayout getRootView() {
    return rootView;
  }

  public static RowHeadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because it is passed to addView.
   */
  public static RowHeadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only shapes layout parameters and adding the row depends only
    // on the flag.
    View root = inflater.inflate(R.layout.row_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowHeadingBinding bind(View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewFinder.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewFinder.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new RowHeadingBinding((RelativeLayout) rootView, badge, image, imageArrow, title);
    }
    // id holds the first lookup that returned null; if badge and image are found but image_arrow
    // is not, the message names image_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
