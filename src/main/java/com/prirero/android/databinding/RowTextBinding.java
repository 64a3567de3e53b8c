/*
 * Holds typed references to a row whose RelativeLayout root contains an arrow image and a title
 * TextView. inflate creates the view unattached, adds it to the given parent on request, and
 * passes it to bind. bind looks up both children in order and builds the binding only if neither
 * is missing; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.honda.hondaevents.R;

import o.ViewFinder;

public final class RowTextBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView title;

  private RowTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageArrow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.title = title;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching happens below so that
    // bind receives the row root and not the parent.
    View root = inflater.inflate(2131624394, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.image_arrow;
      ImageView imageArrow = ViewFinder.findChildView(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildView(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new RowTextBinding((RelativeLayout) rootView, imageArrow, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
