/*
 * Binds nine named child views of an inflated layout, together with its ConstraintLayout root,
 * into one immutable holder. inflate builds the tree with LayoutInflater, optionally adds it to
 * the given parent and passes the root to bind. bind finds each child by id in a fixed order,
 * gives up at the first null and throws with that id's resource name. When every child is present
 * it returns an instance with every field set. The same bind can be applied to a view tree that
 * was inflated elsewhere.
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

import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.ConstraintLayout;
import o.ViewFinder;

public final class BlockSocialFeedTopicBinding {
  /**
   * getRootView and getRoot both return this object. Only its declared type differs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExpand;

  @NonNull
  public final Guideline gCenter;

  @NonNull
  public final ImageView ivTopicBanner;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final LinearLayout llLeftActions;

  @NonNull
  public final LinearLayout llRightActions;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all nine lookups succeeded, so no field is ever null.
   */
  private BlockSocialFeedTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnExpand,
      @NonNull Guideline gCenter, @NonNull ImageView ivTopicBanner,
      @NonNull LinearLayout llAttachments, @NonNull LinearLayout llLeftActions,
      @NonNull LinearLayout llRightActions, @NonNull TextView tvDescription, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.gCenter = gCenter;
    this.ivTopicBanner = ivTopicBanner;
    this.llAttachments = llAttachments;
    this.llLeftActions = llLeftActions;
    this.llRightActions = llRightActions;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Same object as getRootView, typed as View.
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
   * Inflates without a parent. The root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static BlockSocialFeedTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSocialFeedTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below, not by the inflater. That call needs a
    // non-null parent whenever the flag is true.
    View root = inflater.inflate(2131624003, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws even though the view may already sit inside parent.
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported. With ivTopicBanner and tvTitle both absent, only
   * ivTopicBanner is named.
   */
  @NonNull
  public static BlockSocialFeedTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the throw after this block; a complete set of views
    // returns from inside it.
    missingId: {
      id = R.id.btnExpand;
      TextView btnExpand = ViewFinder.findChildView(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.gCenter;
      Guideline gCenter = ViewFinder.findChildView(rootView, id);
      if (gCenter == null) {
        break missingId;
      }

      id = R.id.ivTopicBanner;
      ImageView ivTopicBanner = ViewFinder.findChildView(rootView, id);
      if (ivTopicBanner == null) {
        break missingId;
      }

      id = R.id.llAttachments;
      LinearLayout llAttachments = ViewFinder.findChildView(rootView, id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.llLeftActions;
      LinearLayout llLeftActions = ViewFinder.findChildView(rootView, id);
      if (llLeftActions == null) {
        break missingId;
      }

      id = R.id.llRightActions;
      LinearLayout llRightActions = ViewFinder.findChildView(rootView, id);
      if (llRightActions == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewFinder.findChildView(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewFinder.findChildView(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException rather than
      // the missing-view exception below.
      return new BlockSocialFeedTopicBinding((ConstraintLayout) rootView, btnExpand, gCenter,
          ivTopicBanner, llAttachments, llLeftActions, llRightActions, tvDescription, tvTime,
          tvTitle);
    }
    // id still holds the id of the lookup that failed. Its full resource name, in the form
    // package:id/entry, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
