/*
 * Gives typed access to the children of a layout whose root is a NestedScrollView. The root also
 * fills one of the public fields. inflate builds the tree, optionally attaches it and calls bind.
 * bind checks each child id in order and throws with the first missing id's name. It casts the
 * root to NestedScrollView partway through the lookups.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.honda.hondaevents.R;

import o.ViewFinder;

public final class BottomSheetScannerBinding {
  /**
   * The same object as bottomSheetNestedScrollView, so both getters and that field refer to one
   * view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout bottomSheetFrame;

  /**
   * Not looked up by id. bind fills it from the root view itself.
   */
  @NonNull
  public final NestedScrollView bottomSheetNestedScrollView;

  @NonNull
  public final ImageButton closeSheetButton;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final FragmentContainerView nav;

  /**
   * Called only from bind, which passes the root twice: as rootView and as
   * bottomSheetNestedScrollView.
   */
  private BottomSheetScannerBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout bottomSheetFrame,
      @NonNull NestedScrollView bottomSheetNestedScrollView, @NonNull ImageButton closeSheetButton,
      @NonNull FrameLayout header, @NonNull FragmentContainerView nav) {
    this.rootView = rootView;
    this.bottomSheetFrame = bottomSheetFrame;
    this.bottomSheetNestedScrollView = bottomSheetNestedScrollView;
    this.closeSheetButton = closeSheetButton;
    this.header = header;
    this.nav = nav;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final NestedScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static BottomSheetScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(2131624008, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four ids are looked up, while the fifth field comes from the root. A missing bottomSheetFrame
   * is reported before the root's type is checked.
   */
  @NonNull
  public static BottomSheetScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this block.
    missingId: {
      id = R.id.bottomSheetFrame;
      FrameLayout bottomSheetFrame = ViewFinder.findChildView(rootView, id);
      if (bottomSheetFrame == null) {
        break missingId;
      }

      // The root view itself is the bottomSheetNestedScrollView.
      NestedScrollView bottomSheetNestedScrollView = (NestedScrollView) rootView;

      // The cast above runs first. So if the root is not a NestedScrollView, ClassCastException is
      // thrown before closeSheetButton, header and nav are checked.
      id = R.id.closeSheetButton;
      ImageButton closeSheetButton = ViewFinder.findChildView(rootView, id);
      if (closeSheetButton == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewFinder.findChildView(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nav;
      // FragmentContainerView is a host view for fragments. bind only checks that it is present.
      FragmentContainerView nav = ViewFinder.findChildView(rootView, id);
      if (nav == null) {
        break missingId;
      }

      // This cast repeats the one made earlier on the same object, so it cannot fail here.
      return new BottomSheetScannerBinding((NestedScrollView) rootView, bottomSheetFrame,
          bottomSheetNestedScrollView, closeSheetButton, header, nav);
    }
    // The id of the failed lookup, for example header when bottomSheetFrame and closeSheetButton
    // were found, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
