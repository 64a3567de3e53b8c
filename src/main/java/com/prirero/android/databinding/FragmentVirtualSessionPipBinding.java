/*
 * Binds a ConstraintLayout-rooted layout whose one required child is the player view. Inflation
 * and binding work as in the other session bindings, except that only a single lookup can fail.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.VideoPlayerView;
import o.ViewFinder;

public final class FragmentVirtualSessionPipBinding {
  private final ConstraintLayout rootView;

  public final VideoPlayerView livePlayerView;

  private FragmentVirtualSessionPipBinding(ConstraintLayout rootView, VideoPlayerView livePlayerView) {
    this.rootView = rootView;
    this.livePlayerView = livePlayerView;
  }

  public final ConstraintLayout getRootView() {
    return rootView;
  }

  public final View getRoot() {
    return getRootView();
  }

  public static FragmentVirtualSessionPipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVirtualSessionPipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment is done explicitly, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(2131624151, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVirtualSessionPipBinding bind(View rootView) {
    int id;
    // With only one lookup, any failure reports live_player_view, and the root's class is not
    // checked until this lookup succeeds.
    id = R.id.live_player_view;
    VideoPlayerView livePlayerView = (VideoPlayerView) ViewFinder.findChildView(rootView, id);
    if (livePlayerView != null) {
      // The root is cast to ConstraintLayout; a layout whose root has another class throws here.
      return new FragmentVirtualSessionPipBinding((ConstraintLayout) rootView, livePlayerView);
    }
    // Converts the failed numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
