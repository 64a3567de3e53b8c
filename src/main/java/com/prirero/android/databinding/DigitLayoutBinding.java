/*
 * Bundles the views of a six-digit entry layout so callers reach them as fields. bind takes an
 * already-inflated root and resolves each id below it through ViewFinder.findChildViewById. There
 * is no inflate here, so the caller inflates the layout first.
 */
package com.prirero.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.honda.hondaevents.R;

import o.ViewFinder;

/** Typed handles to digit_layout: the hidden PIN field and the six boxes that show its digits. */
public final class DigitLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText hiddenDigitText;

  /**
   * Boxes are numbered from 0: digit0 through digit5 match the ids digit0 to digit5 one to one.
   */
  @NonNull
  public final TextView digit0;

  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  @NonNull
  public final TextView digit3;

  @NonNull
  public final TextView digit4;

  @NonNull
  public final TextView digit5;

  private DigitLayoutBinding(@NonNull View rootView, @NonNull EditText hiddenDigitText,
      @NonNull TextView digit0, @NonNull TextView digit1, @NonNull TextView digit2,
      @NonNull TextView digit3, @NonNull TextView digit4, @NonNull TextView digit5) {
    this.rootView = rootView;
    this.hiddenDigitText = hiddenDigitText;
    this.digit0 = digit0;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitLayoutBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's order: the hidden field first, then boxes 0 to 5.
    // Swapping two ids here would swap which box shows which digit.
    return new DigitLayoutBinding(rootView,
        ViewFinder.findChildViewById(rootView, R.id.hiddenDigitText),
        ViewFinder.findChildViewById(rootView, R.id.digit0),
        ViewFinder.findChildViewById(rootView, R.id.digit1),
        ViewFinder.findChildViewById(rootView, R.id.digit2),
        ViewFinder.findChildViewById(rootView, R.id.digit3),
        ViewFinder.findChildViewById(rootView, R.id.digit4),
        ViewFinder.findChildViewById(rootView, R.id.digit5));
  }
}
