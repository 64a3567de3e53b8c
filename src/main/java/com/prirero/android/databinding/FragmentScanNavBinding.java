/*
 * Wraps an inflated scan layout whose root is a RelativeLayout and exposes its children as final
 * fields, so callers reach them without repeated lookups. Callers either inflate a fresh tree
 * through an inflate overload or pass an existing root to bind, and inflate always ends in bind.
 * bind looks up each required child by id in a fixed order. It then either builds the binding or
 * throws, naming the first absent id.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.honda.hondaevents.R;

import o.CameraCrosshairsView;
import o.ViewFinder;

public final class FragmentScanNavBinding {
  /**
   * Root of the bound tree, kept private and handed out only through getRoot; the same object is
   * also exposed as container.
   */
  private final RelativeLayout rootView;

  public final LinearLayout cameraContainer;

  public final CameraCrosshairsView cameraCrosshairs;

  public final RelativeLayout container;

  public final ImageView imageQrCode;

  public final ImageView imageQrCodeScreen;

  public final ProgressBar loadingProgressBar;

  public final LinearLayout qrContainer;

  public final LinearLayout qrContainerScreen;

  public final LinearLayout scanWebviewContainer;

  /**
   * Private, so every instance comes out of bind, which guarantees that no argument is null.
   */
  private FragmentScanNavBinding(RelativeLayout rootView,
      LinearLayout cameraContainer, CameraCrosshairsView cameraCrosshairs,
      RelativeLayout container, ImageView imageQrCode,
      ImageView imageQrCodeScreen, ProgressBar loadingProgressBar,
      LinearLayout qrContainer, LinearLayout qrContainerScreen,
      LinearLayout scanWebviewContainer) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.cameraCrosshairs = cameraCrosshairs;
    this.container = container;
    this.imageQrCode = imageQrCode;
    this.imageQrCodeScreen = imageQrCodeScreen;
    this.loadingProgressBar = loadingProgressBar;
    this.qrContainer = qrContainer;
    this.qrContainerScreen = qrContainerScreen;
    this.scanWebviewContainer = scanWebviewContainer;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentScanNavBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentScanNavBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets it build matching LayoutParams.
    // Attaching happens on the next line instead, so attachToParent true with a null parent fails
    // at parent.addView with a NullPointerException.
    View root = inflater.inflate(2131624134, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScanNavBinding bind(View rootView) {
    // Any missing child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.camera_container;
      LinearLayout cameraContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_crosshairs;
      CameraCrosshairsView cameraCrosshairs = (CameraCrosshairsView) ViewFinder.findChildViewById(rootView, id);
      if (cameraCrosshairs == null) {
        break missingId;
      }

      // container is the root itself, not a child lookup. This cast runs midway through the
      // lookups, so a root that is not a RelativeLayout throws ClassCastException before
      // image_qr_code is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.image_qr_code;
      ImageView imageQrCode = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageQrCode == null) {
        break missingId;
      }

      id = R.id.image_qr_code_screen;
      ImageView imageQrCodeScreen = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageQrCodeScreen == null) {
        break missingId;
      }

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.qr_container;
      LinearLayout qrContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.qr_container_screen;
      LinearLayout qrContainerScreen = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (qrContainerScreen == null) {
        break missingId;
      }

      id = R.id.scan_webview_container;
      LinearLayout scanWebviewContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (scanWebviewContainer == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned non-null; rootView is cast again for
      // the private root field.
      return new FragmentScanNavBinding((RelativeLayout) rootView, cameraContainer,
          cameraCrosshairs, container, imageQrCode, imageQrCodeScreen, loadingProgressBar,
          qrContainer, qrContainerScreen, scanWebviewContainer);
    }
    // id still holds the last id tried, so the message names exactly the absent view. For example,
    // a missing qr_container leaves id at R.id.qr_container, and its resource name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
