/*
 * Pairs an outer ConstraintLayout root with the binding of one nested child, found under
 * R.id.content. inflate builds the tree and calls bind. bind finds the content view and delegates
 * that subtree to BlockTextBinding.bind, which checks the nine inner views. Either level can throw
 * for a missing view.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import o.ViewFinder;

/**
 * Wraps an included BlockTextBinding under R.id.content inside a ConstraintLayout root.
 */
public final class BlockTextElevatedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A full inner binding. Its getRoot is the content child, a different object from this class's
   * getRootView.
   */
  @NonNull
  public final BlockTextBinding content;

  /**
   * Reached only after the content view was found and its inner binding was built.
   */
  private BlockTextElevatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockTextBinding content) {
    this.rootView = rootView;
    this.content = content;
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
  public static BlockTextElevatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockTextElevatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(2131624005, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockTextElevatedBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked at this level. Missing inner views are reported by the nested bind.
    missingId: {
      id = R.id.content;
      View content = ViewFinder.findChildView(rootView, id);
      if (content == null) {
        break missingId;
      }
      // A missing inner view throws from inside BlockTextBinding.bind, and the message names the
      // inner id, such as block_title, not content.
      BlockTextBinding binding_content = BlockTextBinding.bind(content);

      // Fails with ClassCastException if the outer root is not a ConstraintLayout.
      return new BlockTextElevatedBinding((ConstraintLayout) rootView, binding_content);
    }
    // Reached only when the content child itself is absent, so the name is always that of
    // R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
