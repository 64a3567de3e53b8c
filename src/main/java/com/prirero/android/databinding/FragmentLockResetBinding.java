/*
 * Binds the fragment_lock_reset layout, a LinearLayout root with two PasswordField and two
 * TextInputLayout children among others, to typed fields. inflate creates the layout and defers to
 * bind. bind casts the root to LinearLayout, looks up six children by id and passes them to the
 * private constructor. Any missing child aborts with an exception naming it.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.honda.hondaevents.R;

import o.PasswordField;
import o.ViewFinder;

public final class FragmentLockResetBinding {
  /**
   * Root of the layout; bind stores the same object here and in contentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView lockDescription;

  @NonNull
  public final TextView lockTitle;

  @NonNull
  public final PasswordField password;

  @NonNull
  public final PasswordField passwordConfirm;

  @NonNull
  public final TextInputLayout passwordConfirmTextInputLayout;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  private FragmentLockResetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView lockDescription,
      @NonNull TextView lockTitle, @NonNull PasswordField password,
      @NonNull PasswordField passwordConfirm,
      @NonNull TextInputLayout passwordConfirmTextInputLayout,
      @NonNull TextInputLayout passwordTextInputLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.lockDescription = lockDescription;
    this.lockTitle = lockTitle;
    this.password = password;
    this.passwordConfirm = passwordConfirm;
    this.passwordConfirmTextInputLayout = passwordConfirmTextInputLayout;
    this.passwordTextInputLayout = passwordTextInputLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockResetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching happens below only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_lock_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockResetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if every child is present, and never reaches the missing-id message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.lock_description;
      TextView lockDescription = ViewFinder.findChildViewById(rootView, id);
      if (lockDescription == null) {
        break missingId;
      }

      id = R.id.lock_title;
      TextView lockTitle = ViewFinder.findChildViewById(rootView, id);
      if (lockTitle == null) {
        break missingId;
      }

      id = R.id.password;
      PasswordField password = ViewFinder.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_confirm;
      PasswordField passwordConfirm = ViewFinder.findChildViewById(rootView, id);
      if (passwordConfirm == null) {
        break missingId;
      }

      id = R.id.passwordConfirmTextInputLayout;
      TextInputLayout passwordConfirmTextInputLayout = ViewFinder.findChildViewById(rootView, id);
      if (passwordConfirmTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewFinder.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; contentLayout and the root argument are the
      // same view.
      return new FragmentLockResetBinding((LinearLayout) rootView, contentLayout, lockDescription,
          lockTitle, password, passwordConfirm, passwordConfirmTextInputLayout,
          passwordTextInputLayout);
    }
    // id holds the id whose lookup returned null, e.g. R.id.password when that child is absent;
    // getResourceName expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
