/*
 * Binds a ConstraintLayout-rooted scanner screen made of a bottom sheet, a camera container, a
 * ComposeView, a ViewPager and a TabLayout. inflate hands the new tree to bind, which looks each
 * child up by id in order and throws on the first absent one. The bottom sheet is exposed not as a
 * view but as its own BottomSheetScannerBinding, built inside bind from the sheet view it finds.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.compose.ui.platform.ComposeView;
import com.google.android.material.tabs.TabLayout;
import o.ViewFinder;

public final class FragmentScannerNavBinding {
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the bottomSheet child; the sheet's own views are reached through this
   * object rather than through separate fields here.
   */
  public final BottomSheetScannerBinding bottomSheet;

  public final FrameLayout cameraContainer;

  public final ComposeView composeView;

  public final ViewPager pager;

  public final TabLayout tabs;

  private FragmentScannerNavBinding(ConstraintLayout rootView,
      BottomSheetScannerBinding bottomSheet, FrameLayout cameraContainer,
      ComposeView composeView, ViewPager pager, TabLayout tabs) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cameraContainer = cameraContainer;
    this.composeView = composeView;
    this.pager = pager;
    this.tabs = tabs;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentScannerNavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScannerNavBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(2131624137, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScannerNavBinding bind(View rootView) {
    // Any missing child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      View bottomSheet = ViewFinder.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Runs before cameraContainer and the rest are looked up, so anything
      // BottomSheetScannerBinding.bind throws for the sheet's own children surfaces ahead of a
      // missing child here.
      BottomSheetScannerBinding bottomSheetBinding = BottomSheetScannerBinding.bind(bottomSheet);

      id = R.id.cameraContainer;
      FrameLayout cameraContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewFinder.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout throws
      // ClassCastException even though every child was found.
      return new FragmentScannerNavBinding((ConstraintLayout) rootView, bottomSheetBinding,
          cameraContainer, composeView, pager, tabs);
    }
    // id is left at the last id assigned, so a missing pager yields a message naming R.id.pager. A
    // failure inside the nested bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
