/*
 * Binds the fragment_blocks_list_nav layout to typed fields. inflate builds the view tree,
 * optionally attaches its root to a parent, and hands the root to bind. bind looks up eleven child
 * views by id in a fixed order and checks each one for null. It stops at the first absent view and
 * throws a NullPointerException naming it, so a binding is only ever built with every field
 * filled. The CoordinatorLayout root is not looked up but cast, and it is stored both as rootView
 * and as blocksCoordinatorLayout.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import o.ViewFinder;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding holds the view references found at bind time and never changes them.
 */
public final class FragmentBlocksListNavBinding {
  /**
   * Kept private and reached through getRootView or getRoot; it is the same object as
   * blocksCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not filled from a lookup: bind casts the root itself into this field, so it always equals
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout blocksCoordinatorLayout;

  @NonNull
  public final Toolbar blocksToolbar;

  @NonNull
  public final TextView btnNewBlocks;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final Button postButton;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final RecyclerView rvBlocks;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout writeAPostContainer;

  @NonNull
  public final FloatingActionButton writeAPostFab;

  private FragmentBlocksListNavBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout blocksCoordinatorLayout,
      @NonNull Toolbar blocksToolbar, @NonNull TextView btnNewBlocks,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull ImageView headerImage,
      @NonNull Button postButton, @NonNull ImageView profilePicture,
      @NonNull RecyclerView rvBlocks, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout writeAPostContainer,
      @NonNull FloatingActionButton writeAPostFab) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.blocksCoordinatorLayout = blocksCoordinatorLayout;
    this.blocksToolbar = blocksToolbar;
    this.btnNewBlocks = btnNewBlocks;
    this.collapsingLayout = collapsingLayout;
    this.headerImage = headerImage;
    this.postButton = postButton;
    this.profilePicture = profilePicture;
    this.rvBlocks = rvBlocks;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.writeAPostContainer = writeAPostContainer;
    this.writeAPostFab = writeAPostFab;
  }

  @NonNull
  public final View getRoot() {
    // Returns the same object as getRootView, typed as View for callers that need only the base
    // type.
    return getRootView();
  }

  @NonNull
  public final CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentBlocksListNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlocksListNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_blocks_list_nav, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent because addView is
      // called on it directly.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBlocksListNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break out of this block leaves id holding the resource id of the lookup that failed,
    // and the code after the block turns that id into a name.
    missingId: {
      id = R.id.appbar;
      // A view found under this id but of another class makes the cast throw ClassCastException
      // before the null check is reached.
      AppBarLayout appbar = (AppBarLayout) ViewFinder.findChildView(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // If the layout root is not a CoordinatorLayout, this cast throws ClassCastException before
      // the remaining lookups run.
      CoordinatorLayout blocksCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.blocks_toolbar;
      Toolbar blocksToolbar = (Toolbar) ViewFinder.findChildView(rootView, id);
      if (blocksToolbar == null) {
        break missingId;
      }

      id = R.id.btnNewBlocks;
      TextView btnNewBlocks = (TextView) ViewFinder.findChildView(rootView, id);
      if (btnNewBlocks == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout =
          (CollapsingToolbarLayout) ViewFinder.findChildView(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.postButton;
      Button postButton = (Button) ViewFinder.findChildView(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = (ImageView) ViewFinder.findChildView(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.rvBlocks;
      RecyclerView rvBlocks = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (rvBlocks == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.write_a_post_container;
      ConstraintLayout writeAPostContainer =
          (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (writeAPostContainer == null) {
        break missingId;
      }

      id = R.id.write_a_post_fab;
      FloatingActionButton writeAPostFab =
          (FloatingActionButton) ViewFinder.findChildView(rootView, id);
      if (writeAPostFab == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as blocksCoordinatorLayout.
      return new FragmentBlocksListNavBinding((CoordinatorLayout) rootView, appbar,
          blocksCoordinatorLayout, blocksToolbar, btnNewBlocks, collapsingLayout, headerImage,
          postButton, profilePicture, rvBlocks, swipeRefreshLayout, writeAPostContainer,
          writeAPostFab);
    }
    // getResourceName yields a name of the form package:id/blocks_toolbar, so the message names
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException even though nothing was dereferenced, so callers that
    // handle binding errors must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
