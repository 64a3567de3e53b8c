/*
 * Returns a binding for the block_card layout, either by inflating it or by wrapping an existing
 * tree, with inflate always delegating to bind. bind requires blockCardLayout and
 * cardBlockPlaceholder, searched in that order, and throws NullPointerException with the resource
 * name of the first one absent.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.honda.hondaevents.R;

import o.ViewFinder;
import androidx.cardview.widget.CardView;
/**
 * Binds the block_card layout. The root is a CardView and is exposed twice, as rootView
 * and rootCardView.
 */
@SuppressWarnings("unused")
public final class BlockCardBinding {
  @NonNull
  public final LinearLayout blockCardLayout;

  @NonNull
  public final ImageView cardBlockPlaceholder;

  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView rootCardView;

  private BlockCardBinding(@NonNull CardView rootView, @NonNull LinearLayout blockCardLayout,
      @NonNull ImageView cardBlockPlaceholder, @NonNull CardView rootCardView) {
    this.rootView = rootView;
    this.blockCardLayout = blockCardLayout;
    this.cardBlockPlaceholder = cardBlockPlaceholder;
    this.rootCardView = rootCardView;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static BlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The root is added to it separately and
    // only when attachToParent is true, which throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.block_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockCardBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.blockCardLayout;
      LinearLayout blockCardLayout = ViewFinder.findChildViewById(rootView, R.id.blockCardLayout);
      if (blockCardLayout == null) {
        break missingId;
      }

      id = R.id.cardBlockPlaceholder;
      ImageView cardBlockPlaceholder = ViewFinder.findChildViewById(rootView, R.id.cardBlockPlaceholder);
      if (cardBlockPlaceholder == null) {
        break missingId;
      }

      // rootCardView is not found by id but is the same object as rootView, so the layout needs no
      // id on its root.
      CardView rootCardView = (CardView) rootView;

      // A root that is not a CardView throws ClassCastException, not the missing-view
      // error.
      return new BlockCardBinding((CardView) rootView, blockCardLayout, cardBlockPlaceholder,
          rootCardView);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message identifies
    // which layout child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
