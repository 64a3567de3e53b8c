/*
 * Binds the elevated hint edit-text layout in the same way as the plain FrameLayout version,
 * except that the root must be a CardView. Inflation always goes through bind. bind requires
 * editText and then editTextInput, and throws with the resource name of the first one missing.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.honda.hondaevents.R;

import androidx.cardview.widget.CardView;
import com.google.android.material.textfield.TextInputEditText;
import o.ViewFinder;

/**
 * Same shape as the plain hint binding but rooted in an CardView. Both child views are
 * non-null once bind returns.
 */
public final class BlockHintEditTextElevatedBinding {
  /**
   * Typed as CardView. getRoot exposes the same object typed as View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout editTextInput;

  private BlockHintEditTextElevatedBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout editTextInput) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextInput = editTextInput;
  }

  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final CardView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BlockHintEditTextElevatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHintEditTextElevatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card root itself. The following step adds
    // it to the parent when asked.
    View root = inflater.inflate(2131623986, parent, false);
    // A null parent together with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHintEditTextElevatedBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. Here editText wins
      // over editTextInput.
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

      // The CardView cast is checked only after both children are found. A root of another type
      // throws ClassCastException rather than the missing-view error.
      return new BlockHintEditTextElevatedBinding((CardView) rootView, editText,
          editTextInput);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
