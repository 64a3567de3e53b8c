/*
 * Holds the title, subtitle and leave button of a video-call dialog, looked up once under a given
 * root view.
 */
package com.prirero.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.honda.hondaevents.R;

import static o.ViewFinder.requireChildView;

/** The views of dialog_video_call_full (VideoCallFullDialogFragment). */
public final class DialogVideoCallFullBinding {
  private final View rootView;

  public final TextView title;

  public final TextView subtitle;

  public final Button leave;

  private DialogVideoCallFullBinding(View rootView, TextView title, TextView subtitle, Button leave) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.leave = leave;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * The only way to build the binding, since the constructor is private. Each field is fetched by
   * its id through requireChildView.
   */
  public static DialogVideoCallFullBinding bind(View rootView) {
    return new DialogVideoCallFullBinding(rootView,
        requireChildView(rootView, R.id.title),
        requireChildView(rootView, R.id.subtitle),
        requireChildView(rootView, R.id.leave));
  }
}
