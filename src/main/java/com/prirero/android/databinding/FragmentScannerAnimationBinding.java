/*
 * Binds a ConstraintLayout-rooted scanning-animation layout: four overlay views, a QR window and
 * its overlay, two guidelines, a loading group with its progress bar and card background, and a
 * scanning label. inflate creates the tree and hands it to bind. bind resolves each child by id in
 * order, stops at the first null and throws with that id's resource name; otherwise it builds the
 * binding with every field non-null. cameraSurfaceFrame is not a child but the root itself, so it
 * and getRoot return the same object.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.Group;
import o.ViewFinder;

public final class FragmentScannerAnimationBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class the layout uses for this id is accepted; the same
   * holds for the other overlay and window fields.
   */
  public final View bottomOverlay;

  public final ConstraintLayout cameraSurfaceFrame;

  /**
   * Guideline and Group are ConstraintLayout helpers held as child views, so they too must be
   * present under rootView or bind throws.
   */
  public final Guideline endGuideline;

  public final View leftOverlay;

  public final Group loadingGroup;

  public final ProgressBar loadingProgressBar;

  public final CardView progressBackground;

  public final View qrWindow;

  public final View qrWindowOverlay;

  public final View rightOverlay;

  public final TextView scanningLabel;

  public final Guideline startGuideline;

  public final View topOverlay;

  private FragmentScannerAnimationBinding(ConstraintLayout rootView,
      View bottomOverlay, ConstraintLayout cameraSurfaceFrame,
      Guideline endGuideline, View leftOverlay,
      Group loadingGroup, ProgressBar loadingProgressBar,
      CardView progressBackground, View qrWindow, View qrWindowOverlay,
      View rightOverlay, TextView scanningLabel,
      Guideline startGuideline, View topOverlay) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.cameraSurfaceFrame = cameraSurfaceFrame;
    this.endGuideline = endGuideline;
    this.leftOverlay = leftOverlay;
    this.loadingGroup = loadingGroup;
    this.loadingProgressBar = loadingProgressBar;
    this.progressBackground = progressBackground;
    this.qrWindow = qrWindow;
    this.qrWindowOverlay = qrWindowOverlay;
    this.rightOverlay = rightOverlay;
    this.scanningLabel = scanningLabel;
    this.startGuideline = startGuideline;
    this.topOverlay = topOverlay;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentScannerAnimationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScannerAnimationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for LayoutParams; attaching is done by hand on the next line,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131624135, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScannerAnimationBinding bind(View rootView) {
    // Any missing child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.bottomOverlay;
      // No cast here, so this lookup can fail only by returning null, never with
      // ClassCastException.
      View bottomOverlay = ViewFinder.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      // The root cast runs after bottomOverlay was found but before the other lookups, so a root
      // of another class throws ClassCastException rather than the missing-view exception.
      ConstraintLayout cameraSurfaceFrame = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.leftOverlay;
      View leftOverlay = ViewFinder.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = (Group) ViewFinder.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBackground;
      CardView progressBackground = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.qrWindow;
      View qrWindow = ViewFinder.findChildViewById(rootView, id);
      if (qrWindow == null) {
        break missingId;
      }

      id = R.id.qrWindowOverlay;
      View qrWindowOverlay = ViewFinder.findChildViewById(rootView, id);
      if (qrWindowOverlay == null) {
        break missingId;
      }

      id = R.id.rightOverlay;
      View rightOverlay = ViewFinder.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.scanningLabel;
      TextView scanningLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (scanningLabel == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topOverlay;
      View topOverlay = ViewFinder.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // All twelve child lookups succeeded by this point; the root is cast a second time for the
      // private field.
      return new FragmentScannerAnimationBinding((ConstraintLayout) rootView, bottomOverlay,
          cameraSurfaceFrame, endGuideline, leftOverlay, loadingGroup, loadingProgressBar,
          progressBackground, qrWindow, qrWindowOverlay, rightOverlay, scanningLabel,
          startGuideline, topOverlay);
    }
    // Because id is reassigned before each lookup, it names the failing child here. For example, a
    // missing scanningLabel yields a message with the resource name of R.id.scanningLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
