/*
 * Binds one row_event row, keeping typed references to its title, icon, dates, location, username
 * and overlay views and to the two linear containers around dates and location. Callers get a
 * binding from an inflate method, which defers to bind, or from bind on an existing root. bind
 * checks eight ids in a fixed order, throws on the first view it cannot find, and casts the root
 * to RowEventRootLayout, so a layout whose root is another class fails even when every child
 * exists.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.honda.hondaevents.R;

import views.RowEventRootLayout;
import o.ViewFinder;

public final class RowEventBinding {
  /**
   * Typed as RowEventRootLayout instead of a platform layout; bind casts to this class.
   */
  private final RowEventRootLayout rootView;

  public final TextView eventDates;

  public final ImageView eventIcon;

  public final TextView eventLocation;

  public final TextView eventUsername;

  public final LinearLayout llEventDates;

  public final LinearLayout llEventLocation;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  public final View notInstalledOverlay;

  public final TextView title;

  public final View getRoot() {
    return getRootView();
  }

  private RowEventBinding(RowEventRootLayout rootView, TextView eventDates,
      ImageView eventIcon, TextView eventLocation,
      TextView eventUsername, LinearLayout llEventDates,
      LinearLayout llEventLocation, View notInstalledOverlay,
      TextView title) {
    this.rootView = rootView;
    this.eventDates = eventDates;
    this.eventIcon = eventIcon;
    this.eventLocation = eventLocation;
    this.eventUsername = eventUsername;
    this.llEventDates = llEventDates;
    this.llEventLocation = llEventLocation;
    this.notInstalledOverlay = notInstalledOverlay;
    this.title = title;
  }

  public final RowEventRootLayout getRootView() {
    return rootView;
  }

  public static RowEventBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowEventBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the addView call below is the only place the row is attached, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowEventBinding bind(View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    missingId: {
      id = R.id.eventDates;
      TextView eventDates = ViewFinder.findChildViewById(rootView, id);
      if (eventDates == null) {
        break missingId;
      }

      id = R.id.eventIcon;
      ImageView eventIcon = ViewFinder.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.eventLocation;
      TextView eventLocation = ViewFinder.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.eventUsername;
      TextView eventUsername = ViewFinder.findChildViewById(rootView, id);
      if (eventUsername == null) {
        break missingId;
      }

      id = R.id.llEventDates;
      LinearLayout llEventDates = ViewFinder.findChildViewById(rootView, id);
      if (llEventDates == null) {
        break missingId;
      }

      id = R.id.llEventLocation;
      LinearLayout llEventLocation = ViewFinder.findChildViewById(rootView, id);
      if (llEventLocation == null) {
        break missingId;
      }

      // A null here stops the checks before title, so the error names notInstalledOverlay even if
      // title is also missing.
      id = R.id.notInstalledOverlay;
      View notInstalledOverlay = ViewFinder.findChildViewById(rootView, id);
      if (notInstalledOverlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new RowEventBinding((RowEventRootLayout) rootView, eventDates, eventIcon, eventLocation,
          eventUsername, llEventDates, llEventLocation, notInstalledOverlay, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
