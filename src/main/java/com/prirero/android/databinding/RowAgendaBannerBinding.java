/*
 * Binds the row_agenda_banner layout. bind looks up the five child views by id once, checks that
 * each one is present and casts them into the final fields, so the row's code reads its views
 * without further lookups. The root itself must be a RelativeLayout.
 */
package com.prirero.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.honda.hondaevents.R;

import o.ViewFinder;

/** Holds the views of the row_agenda_banner layout, found once in bind. */
public final class RowAgendaBannerBinding {
  private final RelativeLayout rootView;

  public final ImageView image;

  public final RelativeLayout bannerInfoLayout;

  public final TextView startTime;

  public final TextView endTime;

  public final TextView title;

  private RowAgendaBannerBinding(RelativeLayout rootView, ImageView image, RelativeLayout bannerInfoLayout,
      TextView startTime, TextView endTime, TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.bannerInfoLayout = bannerInfoLayout;
    this.startTime = startTime;
    this.endTime = endTime;
    this.title = title;
  }

  public final View getRoot() {
    return rootView;
  }

  /** The first missing view throws a NullPointerException naming its resource. */
  public static RowAgendaBannerBinding bind(View rootView) {
    // The order of the ids is the order of the casts below: index 0 is the image, 2 is startTime
    // and 4 is title.
    int[] ids = {R.id.image, R.id.bannerInfoLayout, R.id.startTime, R.id.endTime, R.id.title};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewFinder.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The loop stops at the first gap. For example, a layout without startTime fails at i = 2
        // and names that id, and the later ids are not checked.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new RowAgendaBannerBinding((RelativeLayout) rootView, (ImageView) views[0], (RelativeLayout) views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
