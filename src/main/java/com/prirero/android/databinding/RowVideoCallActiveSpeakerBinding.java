/*
 * Gives typed access to a ConstraintLayout row holding an embedded label, FrameLayouts and name
 * and short-name TextViews grouped under main and top ids, plus a VideoContainerView. Inflation
 * always goes through bind, which looks up all nine children one after another and returns a
 * binding only when every one is present. The first lookup that yields null ends the search and
 * becomes a NullPointerException naming that id, so no partly bound instance can exist. Every
 * field is final, so the children a binding points at never change after construction.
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

public final class RowVideoCallActiveSpeakerBinding {
  /**
   * Private, so callers reach the root only through getRootView or getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView embeddedLabel;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextView mainName;

  @NonNull
  public final TextView mainShortName;

  @NonNull
  public final FrameLayout topActive;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final TextView topName;

  @NonNull
  public final TextView topShortName;

  /**
   * Typed as VideoContainerView from package o rather than as a framework widget.
   */
  @NonNull
  public final VideoContainerView wrapTopContainer;

  private RowVideoCallActiveSpeakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView embeddedLabel, @NonNull FrameLayout mainContainer,
      @NonNull TextView mainName, @NonNull TextView mainShortName,
      @NonNull FrameLayout topActive, @NonNull FrameLayout topContainer,
      @NonNull TextView topName, @NonNull TextView topShortName,
      @NonNull VideoContainerView wrapTopContainer) {
    this.rootView = rootView;
    this.embeddedLabel = embeddedLabel;
    this.mainContainer = mainContainer;
    this.mainName = mainName;
    this.mainShortName = mainShortName;
    this.topActive = topActive;
    this.topContainer = topContainer;
    this.topName = topName;
    this.topShortName = topShortName;
    this.wrapTopContainer = wrapTopContainer;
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
  public static RowVideoCallActiveSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoCallActiveSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root itself, which bind needs; a non-null parent
    // still supplies layout params, and addView does the attaching just after.
    View root = inflater.inflate(2131624397, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoCallActiveSpeakerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in the order embedded_label, main_container, main_name, main_short_name,
      // top_active, top_container, top_name, top_short_name, wrap_top_container; this order
      // decides which id the error reports when several are absent.
      id = R.id.embedded_label;
      TextView embeddedLabel = ViewFinder.findChildView(rootView, id);
      if (embeddedLabel == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewFinder.findChildView(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_name;
      TextView mainName = ViewFinder.findChildView(rootView, id);
      if (mainName == null) {
        break missingId;
      }

      id = R.id.main_short_name;
      TextView mainShortName = ViewFinder.findChildView(rootView, id);
      if (mainShortName == null) {
        break missingId;
      }

      id = R.id.top_active;
      FrameLayout topActive = ViewFinder.findChildView(rootView, id);
      if (topActive == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewFinder.findChildView(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_name;
      TextView topName = ViewFinder.findChildView(rootView, id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.top_short_name;
      TextView topShortName = ViewFinder.findChildView(rootView, id);
      if (topShortName == null) {
        break missingId;
      }

      id = R.id.wrap_top_container;
      VideoContainerView wrapTopContainer = ViewFinder.findChildView(rootView, id);
      if (wrapTopContainer == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Any other root type throws ClassCastException.
      return new RowVideoCallActiveSpeakerBinding((ConstraintLayout) rootView, embeddedLabel,
          mainContainer, mainName, mainShortName, topActive, topContainer, topName, topShortName,
          wrapTopContainer);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
