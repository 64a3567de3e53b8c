/*
 * Wraps one inflated row_agenda_regular layout and keeps typed references to its views, so callers
 * can fill a row without repeating lookups. Callers either use one of the two inflate methods,
 * both of which end in bind, or pass a root they already hold straight to bind. bind looks up each
 * required child by id in a fixed order and throws on the first one it cannot find, so a returned
 * binding never has a null field. The root must be a ConstraintLayout, because bind casts it.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import o.ViewFinder;

public final class RowAgendaRegularBinding {
  private final ConstraintLayout rootView;

  public final TextView endTime;

  public final FlexboxLayout imagesLayout;

  public final ImageView registeredCheck;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and rootView refer to
   * the same object.
   */
  public final ConstraintLayout rowAgendaContainer;

  public final TextView startTime;

  public final TextView subtitle;

  public final FlexboxLayout tagsLayout;

  public final TextView title;

  /**
   * Returns the same object as getRootView, widened to a plain View.
   */
  public final View getRoot() {
    return getRootView();
  }

  private RowAgendaRegularBinding(ConstraintLayout rootView, TextView endTime,
      FlexboxLayout imagesLayout, ImageView registeredCheck,
      ConstraintLayout rowAgendaContainer, TextView startTime,
      TextView subtitle, FlexboxLayout tagsLayout, TextView title) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.imagesLayout = imagesLayout;
    this.registeredCheck = registeredCheck;
    this.rowAgendaContainer = rowAgendaContainer;
    this.startTime = startTime;
    this.subtitle = subtitle;
    this.tagsLayout = tagsLayout;
    this.title = title;
  }

  public final ConstraintLayout getRootView() {
    return rootView;
  }

  public static RowAgendaRegularBinding inflate(LayoutInflater inflater) {
    // With no parent the new row is left detached, and its root layout parameters are not resolved
    // against any parent, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  public static RowAgendaRegularBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout parameters; attaching happens
    // below through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_agenda_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowAgendaRegularBinding bind(View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    missingId: {
      id = R.id.endTime;
      TextView endTime = ViewFinder.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.imagesLayout;
      FlexboxLayout imagesLayout = ViewFinder.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.registeredCheck;
      ImageView registeredCheck = ViewFinder.findChildViewById(rootView, id);
      if (registeredCheck == null) {
        break missingId;
      }

      // The root doubles as the container, and id is left unchanged because this step has no
      // lookup that can fail.
      ConstraintLayout rowAgendaContainer = (ConstraintLayout) rootView;

      id = R.id.startTime;
      TextView startTime = ViewFinder.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewFinder.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      FlexboxLayout tagsLayout = ViewFinder.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowAgendaRegularBinding((ConstraintLayout) rootView, endTime, imagesLayout,
          registeredCheck, rowAgendaContainer, startTime, subtitle, tagsLayout, title);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null; for
    // example, if endTime is found but imagesLayout is not, the message names imagesLayout and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
