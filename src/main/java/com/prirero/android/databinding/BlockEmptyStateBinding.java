/*
 * Gives typed access to the image and text of block_empty_state through an instance built by bind,
 * which inflate calls after creating the tree. bind checks emptyStateImage first, then
 * emptyStateText, and builds the instance only when both are found.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.honda.hondaevents.R;

import o.ViewFinder;
import androidx.constraintlayout.widget.ConstraintLayout;
/**
 * Binds block_empty_state. It needs exactly two children, an image and a text, under a
 * ConstraintLayout root.
 */
@SuppressWarnings("unused")
public final class BlockEmptyStateBinding {
  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  private final ConstraintLayout rootView;

  private BlockEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyStateImage, @NonNull TextView emptyStateText) {
    this.rootView = rootView;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateText = emptyStateText;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout attributes are not turned into layout
   * params; the three-argument form with a parent supplies them.
   */
  @NonNull
  public static BlockEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never handed to the inflater for attaching. When attachToParent is true, the
    // root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.block_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockEmptyStateBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.emptyStateImage;
      ImageView emptyStateImage = 
          ViewFinder.findChildViewById(rootView, R.id.emptyStateImage);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewFinder.findChildViewById(rootView, R.id.emptyStateText);
      if (emptyStateText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new BlockEmptyStateBinding((ConstraintLayout) rootView, emptyStateImage, emptyStateText);
    }
    // Reached only through a break, with id naming the first child not found; getResourceName
    // turns it into a readable package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
