/*
 * Binds the image block layout to a RelativeLayout root holding an ImageWidget and a title
 * TextView. Both inflate paths end in bind. bind finds blockImage and then blockTitle by id and
 * throws with the resource name of the first one missing.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.honda.hondaevents.R;

import o.ImageWidget;
import o.ViewFinder;

public final class BlockImageBinding {
  /**
   * getRoot and getRootLayout return this same object, typed as View and as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageWidget blockImage;

  @NonNull
  public final TextView blockTitle;

  private BlockImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageWidget blockImage,
      @NonNull TextView blockTitle) {
    this.rootView = rootView;
    this.blockImage = blockImage;
    this.blockTitle = blockTitle;
  }

  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BlockImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the block root is returned and a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(2131623987, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockImageBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // With both ids absent, block_image is reported, because it is looked up first.
      id = R.id.block_image;
      ImageWidget blockImage = ViewFinder.findChildView(rootView, id);
      if (blockImage == null) {
        break missingId;
      }

      id = R.id.block_title;
      TextView blockTitle = ViewFinder.findChildView(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException, but only after both
      // children have been found.
      return new BlockImageBinding((RelativeLayout) rootView, blockImage, blockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
