/*
 * Binds a ConstraintLayout-rooted layout that needs only two children, an interactive container
 * and a player view. It follows the same flow as the full session binding: inflate creates the
 * tree detached, optionally adds it to the parent, and then bind looks up the two ids in order and
 * throws on the first one that is absent.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.VideoPlayerView;
import o.ViewFinder;

public final class FragmentVirtualSessionLandBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout interactiveContainer;

  public final VideoPlayerView livePlayerView;

  private FragmentVirtualSessionLandBinding(ConstraintLayout rootView,
      ConstraintLayout interactiveContainer, VideoPlayerView livePlayerView) {
    this.rootView = rootView;
    this.interactiveContainer = interactiveContainer;
    this.livePlayerView = livePlayerView;
  }

  public final ConstraintLayout getRootView() {
    return rootView;
  }

  public final View getRoot() {
    return getRootView();
  }

  public static FragmentVirtualSessionLandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVirtualSessionLandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the root is added by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(2131624150, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVirtualSessionLandBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so if interactive_container resolves but live_player_view
    // does not, the thrown message names live_player_view.
    id = R.id.interactive_container;
    ConstraintLayout interactiveContainer = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
    if (interactiveContainer != null) {
      id = R.id.live_player_view;
      VideoPlayerView livePlayerView = (VideoPlayerView) ViewFinder.findChildView(rootView, id);
      if (livePlayerView != null) {
        // The root must be a ConstraintLayout; another root class throws ClassCastException here.
        return new FragmentVirtualSessionLandBinding((ConstraintLayout) rootView,
            interactiveContainer, livePlayerView);
      }
    }
    // getResourceName turns the id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
