/*
 * Binds a FrameLayout-rooted camera layout that holds a single CameraX PreviewView; the root
 * doubles as cameraSurfaceFrame. inflate builds the tree and calls bind, which needs only the
 * preview to be present.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;

import com.honda.hondaevents.R;

import o.ViewFinder;

public final class FragmentScannerCameraBinding {
  private final FrameLayout rootView;

  public final PreviewView cameraPreviewView;

  public final FrameLayout cameraSurfaceFrame;

  private FragmentScannerCameraBinding(FrameLayout rootView,
      PreviewView cameraPreviewView, FrameLayout cameraSurfaceFrame) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.cameraSurfaceFrame = cameraSurfaceFrame;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentScannerCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScannerCameraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131624136, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScannerCameraBinding bind(View rootView) {
    // A missing child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = (PreviewView) ViewFinder.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      // Cast after the preview is found, so a root that is not a FrameLayout throws
      // ClassCastException here, not the missing-view exception.
      FrameLayout cameraSurfaceFrame = (FrameLayout) rootView;

      return new FragmentScannerCameraBinding((FrameLayout) rootView, cameraPreviewView,
          cameraSurfaceFrame);
    }
    // With only one lookup, id can only be R.id.cameraPreviewView at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
