/*
 * Binds a ConstraintLayout-rooted layout with two required children, an interactive container and
 * a player view. Its lookups match the landscape binding; the only difference is the integer
 * handed to the inflater. inflate creates the tree detached, adds it to the parent only on
 * request, and passes it to bind, which throws on the first id it cannot find.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.VideoPlayerView;
import o.ViewFinder;

public final class FragmentVirtualSessionPortraitBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout interactiveContainer;

  public final VideoPlayerView livePlayerView;

  private FragmentVirtualSessionPortraitBinding(ConstraintLayout rootView,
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

  public static FragmentVirtualSessionPortraitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVirtualSessionPortraitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated view itself; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(2131624152, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVirtualSessionPortraitBinding bind(View rootView) {
    int id;
    // Setting id before each lookup means that if interactive_container is missing,
    // live_player_view is never searched and the message names interactive_container.
    id = R.id.interactive_container;
    ConstraintLayout interactiveContainer = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
    if (interactiveContainer != null) {
      id = R.id.live_player_view;
      VideoPlayerView livePlayerView = (VideoPlayerView) ViewFinder.findChildView(rootView, id);
      if (livePlayerView != null) {
        // The root must be a ConstraintLayout, or this cast throws after both children were found.
        return new FragmentVirtualSessionPortraitBinding((ConstraintLayout) rootView,
            interactiveContainer, livePlayerView);
      }
    }
    // Reached only when a lookup returned null; the resource name of the id that failed goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
