/*
 * Holds the title, the subtitle, and the unmute and cancel buttons of a video-call dialog, looked
 * up once under a given root view.
 */
package com.prirero.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.honda.hondaevents.R;

import static o.ViewFinder.requireChildView;

/** The views of dialog_video_call_unmute (UnmuteDialogFragment). */
public final class DialogVideoCallUnmuteBinding {
  private final View rootView;

  public final TextView title;

  public final TextView subtitle;

  public final Button unmute;

  public final Button cancel;

  private DialogVideoCallUnmuteBinding(View rootView, TextView title, TextView subtitle, Button unmute, Button cancel) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.unmute = unmute;
    this.cancel = cancel;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * The only way to build the binding, since the constructor is private. The caller inflates the
   * layout and passes its root, and each field is fetched by id.
   */
  public static DialogVideoCallUnmuteBinding bind(View rootView) {
    return new DialogVideoCallUnmuteBinding(rootView,
        requireChildView(rootView, R.id.title),
        requireChildView(rootView, R.id.subtitle),
        requireChildView(rootView, R.id.unmute),
        requireChildView(rootView, R.id.cancel));
  }
}
