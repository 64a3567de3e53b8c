/*
 * Binds the fragment_media_nav layout, whose children include a PlayerView, a ProgressBar, an
 * ImageView and a TextView, to typed fields. Both inflate overloads inflate the layout and finish
 * in bind. bind looks up the four children in a fixed order and builds the binding through the
 * private constructor.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import o.ViewFinder;

/**
 * Holds the views of the fragment_media_nav layout. bind only succeeds for a root of type
 * ConstraintLayout that contains all four children.
 */
public final class FragmentMediaNavBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final PlayerView playerView;

  private FragmentMediaNavBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconPlay,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView mediaTitle,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.loadingProgressBar = loadingProgressBar;
    this.mediaTitle = mediaTitle;
    this.playerView = playerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs; when
    // attachToParent is true the view is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_media_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaNavBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.icon_play;
      ImageView iconPlay = ViewFinder.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewFinder.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.media_title;
      TextView mediaTitle = ViewFinder.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewFinder.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a missing child is reported before
      // a root of the wrong type raises ClassCastException.
      return new FragmentMediaNavBinding((ConstraintLayout) rootView, iconPlay, loadingProgressBar,
          mediaTitle, playerView);
    }
    // id still holds the lookup that failed; if player_view is absent, the first three succeed and
    // the message names R.id.player_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
