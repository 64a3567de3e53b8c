/*
 * Binds one row_calendar_day row, holding its day number, weekday label and selection view
 * alongside the root. Inflation goes through bind, which checks day, then dayOfWeek, then
 * selection, and throws on the first view it cannot find. The root must be a RelativeLayout and is
 * also stored as dayLayoutContainer.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.honda.hondaevents.R;

import o.ViewFinder;

public final class RowCalendarDayBinding {
  private final RelativeLayout rootView;

  public final TextView day;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  public final RelativeLayout dayLayoutContainer;

  public final TextView dayOfWeek;

  public final View selection;

  public final View getRoot() {
    return getRootView();
  }

  private RowCalendarDayBinding(RelativeLayout rootView, TextView day,
      RelativeLayout dayLayoutContainer, TextView dayOfWeek,
      View selection) {
    this.rootView = rootView;
    this.day = day;
    this.dayLayoutContainer = dayLayoutContainer;
    this.dayOfWeek = dayOfWeek;
    this.selection = selection;
  }

  public final RelativeLayout getRootView() {
    return rootView;
  }

  public static RowCalendarDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowCalendarDayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters here; the row is attached by addView below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowCalendarDayBinding bind(View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    missingId: {
      id = R.id.day;
      TextView day = ViewFinder.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // No lookup happens at this step, so id still holds the id of day and cannot be reported as
      // missing.
      RelativeLayout dayLayoutContainer = (RelativeLayout) rootView;

      id = R.id.dayOfWeek;
      TextView dayOfWeek = ViewFinder.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.selection;
      // Typed as a plain View, so a view of any class carrying this id is accepted.
      View selection = ViewFinder.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      return new RowCalendarDayBinding((RelativeLayout) rootView, day, dayLayoutContainer,
          dayOfWeek, selection);
    }
    // id names the first lookup that returned null; if day and dayOfWeek are found but selection
    // is not, the message names selection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
