/*
 * Binds a list row: a RelativeLayout root with an ImageWidget on the right, a title, a subtitle
 * and a coloured side tag view. Both inflate overloads route through bind, which resolves the four
 * children by id in a fixed order. It returns a binding only when each one is present, so callers
 * can use the public fields without null checks.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.honda.hondaevents.R;

import o.ImageWidget;
import o.ViewFinder;

public final class BlockListRowBinding {
  private final RelativeLayout rootView;

  public final ImageWidget blockRightImage;

  public final TextView blockSubtitle;

  public final TextView blockTitle;

  public final View colouredSideTag;

  private BlockListRowBinding(RelativeLayout rootView, ImageWidget blockRightImage,
      TextView blockSubtitle, TextView blockTitle, View colouredSideTag) {
    this.rootView = rootView;
    this.blockRightImage = blockRightImage;
    this.blockSubtitle = blockSubtitle;
    this.blockTitle = blockTitle;
    this.colouredSideTag = colouredSideTag;
  }

  public static BlockListRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockListRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false, then adding the view afterwards, lets a non-null parent
    // supply layout params even when the row is left detached.
    View root = inflater.inflate(2131623992, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlockListRowBinding bind(View rootView) {
    int id;
    // Lookups run image, subtitle, title, side tag. If, say, the title is missing, id still holds
    // R.id.block_title when the break reaches the throw, so the message names that view, and the
    // side tag is never searched.
    missingId: {
      id = R.id.block_right_image;
      ImageWidget blockRightImage = ViewFinder.findChildViewById(rootView, id);
      if (blockRightImage == null) {
        break missingId;
      }

      id = R.id.block_subtitle;
      TextView blockSubtitle = ViewFinder.findChildViewById(rootView, id);
      if (blockSubtitle == null) {
        break missingId;
      }

      id = R.id.block_title;
      TextView blockTitle = ViewFinder.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.coloured_side_tag;
      View colouredSideTag = ViewFinder.findChildViewById(rootView, id);
      if (colouredSideTag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new BlockListRowBinding((RelativeLayout) rootView, blockRightImage, blockSubtitle,
          blockTitle, colouredSideTag);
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
