/*
 * Binds a selectable row: a RelativeLayout root with a divider view, an icon and a label. inflate
 * creates the layout and passes it to bind, which looks up the three children by id and returns a
 * binding only when all three are present. bind can also wrap a row that was inflated elsewhere.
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

public final class BlockSelectBinding {
  private final RelativeLayout rootView;

  public final View selectBlockDivider;

  public final ImageView selectBlockIcon;

  public final TextView selectBlockText;

  private BlockSelectBinding(RelativeLayout rootView, View selectBlockDivider,
      ImageView selectBlockIcon, TextView selectBlockText) {
    this.rootView = rootView;
    this.selectBlockDivider = selectBlockDivider;
    this.selectBlockIcon = selectBlockIcon;
    this.selectBlockText = selectBlockText;
  }

  public static BlockSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the row is added with parent.addView only after inflation, so
   * parent must then be non-null; the one-argument overload passes null and false.
   */
  public static BlockSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131623995, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlockSelectBinding bind(View rootView) {
    int id;
    // The checks run divider, icon, text. The first null stops the search, and the throw below
    // reports that id.
    missingId: {
      id = R.id.selectBlockDivider;
      View selectBlockDivider = ViewFinder.findChildViewById(rootView, id);
      if (selectBlockDivider == null) {
        break missingId;
      }

      id = R.id.selectBlockIcon;
      ImageView selectBlockIcon = ViewFinder.findChildViewById(rootView, id);
      if (selectBlockIcon == null) {
        break missingId;
      }

      id = R.id.selectBlockText;
      TextView selectBlockText = ViewFinder.findChildViewById(rootView, id);
      if (selectBlockText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new BlockSelectBinding((RelativeLayout) rootView, selectBlockDivider, selectBlockIcon,
          selectBlockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final View getRoot() {
    return getRootLayout();
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }
}
