/*
 * Binds the hint edit-text layout by inflating or taking a view tree, finding its two input views
 * by id and wrapping them with the FrameLayout root. bind checks editText first and then
 * editTextInput, and builds the instance only when both are found.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.honda.hondaevents.R;

import com.google.android.material.textfield.TextInputEditText;
import o.ViewFinder;

/**
 * Binding whose root is a FrameLayout holding a TextInputEditText and a TextInputLayout. Both are
 * non-null once bind returns.
 */
public final class BlockHintEditTextBinding {
  /**
   * Returned by both getRoot and getRootLayout; only the declared type differs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout editTextInput;

  private BlockHintEditTextBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText editText,
      @NonNull TextInputLayout editTextInput) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextInput = editTextInput;
  }

  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BlockHintEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHintEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root is what reaches bind. A non-null parent
    // only supplies layout params.
    View root = inflater.inflate(2131623985, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHintEditTextBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // If both ids are absent, editText is the one reported, because it is checked first.
      id = R.id.editText;
      TextInputEditText editText = ViewFinder.findChildView(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextInput;
      TextInputLayout editTextInput = ViewFinder.findChildView(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a missing child is reported before a
      // wrong root type. A root of another type throws ClassCastException.
      return new BlockHintEditTextBinding((FrameLayout) rootView, editText, editTextInput);
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
