/*
 * Binds one row_diagnostic_notices row, keeping typed references to its title, subtitle and
 * date-time text views. Both inflate methods end in bind, which can also be called on a root the
 * caller already has. bind checks the date-time view, then the subtitle, then the title, throws on
 * the first view it cannot find, and casts the root to LinearLayout.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.honda.hondaevents.R;

import o.ViewFinder;

public final class RowDiagnosticNoticesBinding {
  private final LinearLayout rootView;

  public final TextView noticeDateTime;

  public final TextView noticeSubtitle;

  public final TextView noticeTitle;

  public final View getRoot() {
    return getRootView();
  }

  private RowDiagnosticNoticesBinding(LinearLayout rootView,
      TextView noticeDateTime, TextView noticeSubtitle,
      TextView noticeTitle) {
    this.rootView = rootView;
    this.noticeDateTime = noticeDateTime;
    this.noticeSubtitle = noticeSubtitle;
    this.noticeTitle = noticeTitle;
  }

  public final LinearLayout getRootView() {
    return rootView;
  }

  public static RowDiagnosticNoticesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is passed to addView below.
   */
  public static RowDiagnosticNoticesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only supplies layout parameters and adding the row stays
    // under the attachToParent flag.
    View root = inflater.inflate(R.layout.row_diagnostic_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowDiagnosticNoticesBinding bind(View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    missingId: {
      // Lookup order differs from the field order: the date-time view is checked first, so a
      // layout missing both it and the title reports notice_date_time.
      id = R.id.notice_date_time;
      TextView noticeDateTime = ViewFinder.findChildViewById(rootView, id);
      if (noticeDateTime == null) {
        break missingId;
      }

      id = R.id.notice_subtitle;
      TextView noticeSubtitle = ViewFinder.findChildViewById(rootView, id);
      if (noticeSubtitle == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewFinder.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      return new RowDiagnosticNoticesBinding((LinearLayout) rootView, noticeDateTime, noticeSubtitle,
          noticeTitle);
    }
    // Only reached through a break, so id holds the failed id rather than the last one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
