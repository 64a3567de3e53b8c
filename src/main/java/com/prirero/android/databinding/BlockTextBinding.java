/*
 * Collects nine child views of a layout under one ConstraintLayout root, so callers read them as
 * fields instead of searching the tree. inflate has LayoutInflater create the tree, optionally
 * attaches it, then calls bind. bind finds each child by id, in declaration order, and throws with
 * the first missing id's resource name. Another binding in this package calls bind directly on a
 * nested child view rather than on an inflated root, so bind works on whatever subtree it is
 * given.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import o.ImageWidget;
import o.ViewFinder;

public final class BlockTextBinding {
  /**
   * When this binding is built for a nested child, this is that child, not the top of the inflated
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockBody;

  @NonNull
  public final ImageWidget blockLeftImage;

  @NonNull
  public final ImageWidget blockRightImage;

  @NonNull
  public final TextView blockSubtitle;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final ImageView blockTitleImage;

  /**
   * Typed as plain View, so the lookup accepts a view of any class for this id.
   */
  @NonNull
  public final View colouredSideTag;

  /**
   * A ConstraintLayout Barrier, a helper that positions other views and draws no content.
   */
  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final LinearLayout llTexts;

  /**
   * Called only from bind once all nine lookups succeeded, so every field set here is non-null.
   */
  private BlockTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView blockBody,
      @NonNull ImageWidget blockLeftImage, @NonNull ImageWidget blockRightImage,
      @NonNull TextView blockSubtitle, @NonNull TextView blockTitle,
      @NonNull ImageView blockTitleImage, @NonNull View colouredSideTag,
      @NonNull Barrier leftBarrier, @NonNull LinearLayout llTexts) {
    this.rootView = rootView;
    this.blockBody = blockBody;
    this.blockLeftImage = blockLeftImage;
    this.blockRightImage = blockRightImage;
    this.blockSubtitle = blockSubtitle;
    this.blockTitle = blockTitle;
    this.blockTitleImage = blockTitleImage;
    this.colouredSideTag = colouredSideTag;
    this.leftBarrier = leftBarrier;
    this.llTexts = llTexts;
  }

  /**
   * Returns the rootView field again, as a View.
   */
  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a parent and nothing is attached.
   */
  @NonNull
  public static BlockTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater use it for layout params. The attach
    // step below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(2131624004, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For a nested use, rootView is the included child. Lookups and getResources then run on that
   * child, which must contain all nine ids.
   */
  @NonNull
  public static BlockTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw below. Success returns from inside the block.
    missingId: {
      id = R.id.block_body;
      TextView blockBody = ViewFinder.findChildView(rootView, id);
      if (blockBody == null) {
        break missingId;
      }

      id = R.id.block_left_image;
      ImageWidget blockLeftImage = ViewFinder.findChildView(rootView, id);
      if (blockLeftImage == null) {
        break missingId;
      }

      id = R.id.block_right_image;
      ImageWidget blockRightImage = ViewFinder.findChildView(rootView, id);
      if (blockRightImage == null) {
        break missingId;
      }

      id = R.id.block_subtitle;
      TextView blockSubtitle = ViewFinder.findChildView(rootView, id);
      if (blockSubtitle == null) {
        break missingId;
      }

      id = R.id.block_title;
      TextView blockTitle = ViewFinder.findChildView(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.block_title_image;
      ImageView blockTitleImage = ViewFinder.findChildView(rootView, id);
      if (blockTitleImage == null) {
        break missingId;
      }

      id = R.id.coloured_side_tag;
      View colouredSideTag = ViewFinder.findChildView(rootView, id);
      if (colouredSideTag == null) {
        break missingId;
      }

      id = R.id.left_barrier;
      Barrier leftBarrier = ViewFinder.findChildView(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.llTexts;
      LinearLayout llTexts = ViewFinder.findChildView(rootView, id);
      if (llTexts == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. BlockTextElevatedBinding also
      // calls this bind on a child view, so that child must be a ConstraintLayout too.
      return new BlockTextBinding((ConstraintLayout) rootView, blockBody, blockLeftImage,
          blockRightImage, blockSubtitle, blockTitle, blockTitleImage, colouredSideTag, leftBarrier,
          llTexts);
    }
    // Uses the id of the lookup that failed, for example block_subtitle when block_body,
    // block_left_image and block_right_image were found but block_subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as unchecked NullPointerException with the resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
