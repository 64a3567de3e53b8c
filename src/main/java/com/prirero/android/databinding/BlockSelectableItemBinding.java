/*
 * Binds a selectable item: a LinearLayout root with an ImageWidget and a TextView. Callers inflate
 * it through either inflate overload or wrap an existing view with bind. Either way, bind resolves
 * both children by id and throws a NullPointerException naming the first id that is absent.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.honda.hondaevents.R;

import o.ImageWidget;
import o.ViewFinder;

public final class BlockSelectableItemBinding {
  private final LinearLayout rootView;

  public final ImageWidget selectableBlockImageView;

  public final TextView selectableBlockTextView;

  private BlockSelectableItemBinding(LinearLayout rootView, ImageWidget selectableBlockImageView,
      TextView selectableBlockTextView) {
    this.rootView = rootView;
    this.selectableBlockImageView = selectableBlockImageView;
    this.selectableBlockTextView = selectableBlockTextView;
  }

  /**
   * Passes a null parent and false, so the item comes back detached, and the inflater has no
   * parent from which to build layout params.
   */
  public static BlockSelectableItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockSelectableItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131623997, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlockSelectableItemBinding bind(View rootView) {
    int id;
    // If the image is missing, the text view is never looked up; id still holds
    // selectableBlockImageView's id when the throw runs.
    missingId: {
      id = R.id.selectableBlockImageView;
      ImageWidget selectableBlockImageView = ViewFinder.findChildViewById(rootView, id);
      if (selectableBlockImageView == null) {
        break missingId;
      }

      id = R.id.selectableBlockTextView;
      TextView selectableBlockTextView = ViewFinder.findChildViewById(rootView, id);
      if (selectableBlockTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new BlockSelectableItemBinding((LinearLayout) rootView, selectableBlockImageView,
          selectableBlockTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final View getRoot() {
    return getRootLayout();
  }

  public final LinearLayout getRootLayout() {
    return rootView;
  }
}
