/*
 * Holds the title, the subtitle, and the hang-up and stay buttons of a video-call dialog, looked
 * up once under a given root view.
 */
package com.prirero.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.honda.hondaevents.R;

import static o.ViewFinder.requireChildView;

/** The views of dialog_video_call_hang_up (HangUpDialogFragment). */
public final class DialogVideoCallHangUpBinding {
  private final View rootView;

  public final TextView title;

  public final TextView subtitle;

  public final Button hangUp;

  public final Button stay;

  private DialogVideoCallHangUpBinding(View rootView, TextView title, TextView subtitle, Button hangUp, Button stay) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.hangUp = hangUp;
    this.stay = stay;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * The only way to build the binding, since the constructor is private. The caller inflates the
   * layout and passes its root, and each field is fetched by id.
   */
  public static DialogVideoCallHangUpBinding bind(View rootView) {
    return new DialogVideoCallHangUpBinding(rootView,
        requireChildView(rootView, R.id.title),
        requireChildView(rootView, R.id.subtitle),
        requireChildView(rootView, R.id.hang_up),
        requireChildView(rootView, R.id.stay));
  }
}
