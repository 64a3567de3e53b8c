/*
 * Binds a FrameLayout-rooted QR layout with a background overlay and two ImageWidget views.
 * inflate creates the tree and calls bind, which resolves the three children in order and throws
 * on the first missing one. The root is reached only through getRoot.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.honda.hondaevents.R;

import o.ImageWidget;
import o.ViewFinder;

public final class FragmentScannerQrBinding {
  private final FrameLayout rootView;

  /**
   * Plain View, so the layout may use any widget class for this id without a cast failing.
   */
  public final View backgroundOverlay;

  public final ImageWidget qrAvatar;

  public final ImageWidget qrContainer;

  private FragmentScannerQrBinding(FrameLayout rootView,
      View backgroundOverlay, ImageWidget qrAvatar,
      ImageWidget qrContainer) {
    this.rootView = rootView;
    this.backgroundOverlay = backgroundOverlay;
    this.qrAvatar = qrAvatar;
    this.qrContainer = qrContainer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentScannerQrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScannerQrBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(2131624138, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScannerQrBinding bind(View rootView) {
    // Any missing child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.backgroundOverlay;
      View backgroundOverlay = ViewFinder.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = R.id.qrAvatar;
      ImageWidget qrAvatar = (ImageWidget) ViewFinder.findChildViewById(rootView, id);
      if (qrAvatar == null) {
        break missingId;
      }

      id = R.id.qrContainer;
      ImageWidget qrContainer = (ImageWidget) ViewFinder.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another class
      // throws ClassCastException even when nothing is missing.
      return new FragmentScannerQrBinding((FrameLayout) rootView, backgroundOverlay, qrAvatar,
          qrContainer);
    }
    // id holds the id of whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
