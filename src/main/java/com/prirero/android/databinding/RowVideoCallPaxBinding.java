/*
 * Binds a ConstraintLayout row to an image and two name TextViews. inflate creates the row
 * unattached, adds it to the parent on request and then calls bind, which resolves pax_img,
 * pax_name and pax_name_img in that order. The binding is built only after all three resolve;
 * otherwise the first null lookup raises a NullPointerException naming that id.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import o.ViewFinder;

public final class RowVideoCallPaxBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paxImg;

  @NonNull
  public final TextView paxName;

  @NonNull
  public final TextView paxNameImg;

  private RowVideoCallPaxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView paxImg,
      @NonNull TextView paxName, @NonNull TextView paxNameImg) {
    this.rootView = rootView;
    this.paxImg = paxImg;
    this.paxName = paxName;
    this.paxNameImg = paxNameImg;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RowVideoCallPaxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoCallPaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the row root, so bind below gets the row
    // and not the parent.
    View root = inflater.inflate(2131624398, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it has these three ids and a
   * ConstraintLayout root.
   */
  @NonNull
  public static RowVideoCallPaxBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.pax_img;
      ImageView paxImg = ViewFinder.findChildView(rootView, id);
      if (paxImg == null) {
        break missingId;
      }

      id = R.id.pax_name;
      TextView paxName = ViewFinder.findChildView(rootView, id);
      if (paxName == null) {
        break missingId;
      }

      id = R.id.pax_name_img;
      TextView paxNameImg = ViewFinder.findChildView(rootView, id);
      if (paxNameImg == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root and throws ClassCastException otherwise.
      return new RowVideoCallPaxBinding((ConstraintLayout) rootView, paxImg, paxName, paxNameImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
