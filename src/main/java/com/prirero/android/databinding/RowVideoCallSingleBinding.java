/*
 * Wraps a ConstraintLayout row containing a FrameLayout, name and short-name TextViews and a
 * VideoContainerView, exposing each as a public final field. Every inflate path leads into bind,
 * which resolves active, name, short_name and video_container in that order. If any is missing,
 * bind throws a NullPointerException with that child's resource name. If all are present, the root
 * is cast and the binding built, so a returned instance always has all four views.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import o.VideoContainerView;
import o.ViewFinder;

public final class RowVideoCallSingleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout active;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shortName;

  /**
   * Typed as VideoContainerView from package o rather than as a framework widget.
   */
  @NonNull
  public final VideoContainerView videoContainer;

  private RowVideoCallSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout active, @NonNull TextView name, @NonNull TextView shortName,
      @NonNull VideoContainerView videoContainer) {
    this.rootView = rootView;
    this.active = active;
    this.name = name;
    this.shortName = shortName;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RowVideoCallSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoCallSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row root, which bind needs; the parent, when
    // given, still supplies its layout params.
    View root = inflater.inflate(2131624399, parent, false);
    // A true flag with a null parent fails here on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoCallSingleBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.active;
      FrameLayout active = ViewFinder.findChildView(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewFinder.findChildView(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.short_name;
      TextView shortName = ViewFinder.findChildView(rootView, id);
      if (shortName == null) {
        break missingId;
      }

      id = R.id.video_container;
      VideoContainerView videoContainer = ViewFinder.findChildView(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout or the cast throws.
      return new RowVideoCallSingleBinding((ConstraintLayout) rootView, active, name, shortName,
          videoContainer);
    }
    // Runs only after a break, when id holds the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
