/*
 * Wraps the inflated feed-inline layout in an object holding typed references to its root
 * ConstraintLayout and nine child views. Both inflate methods end in bind, and bind can also be
 * called on a view tree the caller already has. bind looks up each child by id in a fixed order
 * and builds the instance only when all nine are found, so no instance ever carries an unset
 * field.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import o.ImageWidget;
import o.ViewFinder;

public final class BlockFeedInlineBinding {
  /**
   * Kept private. getRoot and getRootLayout both return this one object and differ only in their
   * declared return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentImage;

  @NonNull
  public final ImageWidget ivProfile;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llInnerBlocks;

  @NonNull
  public final ImageView playFullScreenVideo;

  @NonNull
  public final ConstraintLayout rlImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to get an instance. It stores the references without checking
   * them and relies on bind to have rejected any null.
   */
  private BlockFeedInlineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCommentImage,
      @NonNull ImageWidget ivProfile, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llInnerBlocks, @NonNull ImageView playFullScreenVideo,
      @NonNull ConstraintLayout rlImage, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCommentImage = ivCommentImage;
    this.ivProfile = ivProfile;
    this.llActions = llActions;
    this.llInnerBlocks = llInnerBlocks;
    this.playFullScreenVideo = playFullScreenVideo;
    this.rlImage = rlImage;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public final View getRoot() {
    // Callers that need ConstraintLayout methods use getRootLayout instead of casting this result.
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BlockFeedInlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFeedInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent. A parent passed here only supplies layout params.
    View root = inflater.inflate(2131623982, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a missing child throws while the view is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static BlockFeedInlineBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. If both ivCommentImage and tvTime are absent, the message names
      // ivCommentImage.
      id = R.id.ivCommentImage;
      ImageView ivCommentImage = ViewFinder.findChildView(rootView, id);
      if (ivCommentImage == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageWidget ivProfile = ViewFinder.findChildView(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewFinder.findChildView(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llInnerBlocks;
      LinearLayout llInnerBlocks = ViewFinder.findChildView(rootView, id);
      if (llInnerBlocks == null) {
        break missingId;
      }

      id = R.id.playFullScreenVideo;
      ImageView playFullScreenVideo = ViewFinder.findChildView(rootView, id);
      if (playFullScreenVideo == null) {
        break missingId;
      }

      id = R.id.rlImage;
      ConstraintLayout rlImage = ViewFinder.findChildView(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewFinder.findChildView(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewFinder.findChildView(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewFinder.findChildView(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout. rlImage
      // has the same type but is a separate child found by id.
      return new BlockFeedInlineBinding((ConstraintLayout) rootView, ivCommentImage, ivProfile,
          llActions, llInnerBlocks, playFullScreenVideo, rlImage, tvComment, tvName, tvTime);
    }
    // getResourceName turns the failing id into its full resource name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
