/*
 * Binds a meeting card whose CardView root contains a ConstraintLayout, a barrier, a right-hand
 * LinearLayout, a status image and text views for title, date, time and location. inflate creates
 * the layout and hands it to bind. bind resolves eight children by id in field order and builds
 * the binding only when each lookup succeeds; otherwise it reports the first missing id. The card
 * itself is not looked up, because it is the view passed in.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import o.ViewFinder;

/**
 * Binds a meeting card. rootView and rootCardView are the same CardView object, so styling
 * through either affects the one card.
 */
public final class BlockMeetingBinding {
  private final CardView rootView;

  public final Barrier barrier1;

  public final ConstraintLayout blockMeetingLayout;

  public final TextView dateTextView;

  public final TextView locationTextView;

  public final LinearLayout rightLinearLayout;

  public final CardView rootCardView;

  public final ImageView statusImageView;

  public final TextView timeTextView;

  public final TextView titleTextView;

  private BlockMeetingBinding(CardView rootView, Barrier barrier1,
      ConstraintLayout blockMeetingLayout, TextView dateTextView, TextView locationTextView,
      LinearLayout rightLinearLayout, CardView rootCardView, ImageView statusImageView,
      TextView timeTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.blockMeetingLayout = blockMeetingLayout;
    this.dateTextView = dateTextView;
    this.locationTextView = locationTextView;
    this.rightLinearLayout = rightLinearLayout;
    this.rootCardView = rootCardView;
    this.statusImageView = statusImageView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  public static BlockMeetingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the card is returned unattached; with true it is added through
   * parent.addView after inflation, so parent must then be non-null.
   */
  public static BlockMeetingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131623994, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlockMeetingBinding bind(View rootView) {
    int id;
    // id is overwritten just before each lookup, so when any check breaks out, the throw after the
    // block reads the id of the missing view. For example, if the status image is absent, the
    // message names statusImageView and the time and title views are never looked up.
    missingId: {
      id = R.id.barrier_1;
      Barrier barrier1 = ViewFinder.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.blockMeetingLayout;
      ConstraintLayout blockMeetingLayout = ViewFinder.findChildViewById(rootView, id);
      if (blockMeetingLayout == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewFinder.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewFinder.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.rightLinearLayout;
      LinearLayout rightLinearLayout = ViewFinder.findChildViewById(rootView, id);
      if (rightLinearLayout == null) {
        break missingId;
      }

      // No lookup is needed for rootCardView because it is the root itself. This cast throws
      // ClassCastException for any other root type before the remaining children are searched.
      CardView rootCardView = (CardView) rootView;

      id = R.id.statusImageView;
      ImageView statusImageView = ViewFinder.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewFinder.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewFinder.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; the earlier cast for
      // rootCardView would have thrown first.
      return new BlockMeetingBinding((CardView) rootView, barrier1, blockMeetingLayout,
          dateTextView, locationTextView, rightLinearLayout, rootCardView, statusImageView,
          timeTextView, titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Returns the same object as rootCardView; getRoot exposes it as a plain View.
   */
  public final CardView getRootLayout() {
    return rootView;
  }
}
