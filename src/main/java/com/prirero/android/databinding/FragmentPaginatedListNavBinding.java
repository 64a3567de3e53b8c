/*
 * Gives typed access to a paginated list screen's views. bind looks up the four views in a fixed
 * order and stops at the first one absent. Only when all are found does it build the binding,
 * wrapping the title in NoDataLayout so it is reached as noDataLayout.noDataTitle.
 */
package com.prirero.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.honda.hondaevents.R;

import o.ViewFinder;

/**
 * Binding for fragment_paginated_list_nav: the pull-to-refresh list, its loading bar and the
 * "no data" block with its title.
 */
public final class FragmentPaginatedListNavBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final NoDataLayout noDataLayout;

  private FragmentPaginatedListNavBinding(@NonNull View rootView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView list, @NonNull ProgressBar loadingProgressBar, @NonNull NoDataLayout noDataLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.loadingProgressBar = loadingProgressBar;
    this.noDataLayout = noDataLayout;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentPaginatedListNavBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup gives null, the code after the
    // nested ifs still knows which view was absent.
    int id = R.id.refresh_layout;
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(rootView, id);
    if (refreshLayout != null) {
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (list != null) {
        id = R.id.loading_progress_bar;
        ProgressBar loadingProgressBar = (ProgressBar) ViewFinder.findChildView(rootView, id);
        if (loadingProgressBar != null) {
          id = R.id.no_data_title;
          TextView noDataTitle = (TextView) ViewFinder.findChildView(rootView, id);
          if (noDataTitle != null) {
            return new FragmentPaginatedListNavBinding(rootView, refreshLayout, list, loadingProgressBar,
                new NoDataLayout(noDataTitle));
          }
        }
      }
    }
    // getResourceName gives a name of the form package:id/entry. So with the list found but no
    // loading bar, the message names loading_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The "no data" block of the layout. */
  public static final class NoDataLayout {
    @NonNull
    public final TextView noDataTitle;

    /**
     * Package-private: only bind in this file creates it.
     */
    NoDataLayout(@NonNull TextView noDataTitle) {
      this.noDataTitle = noDataTitle;
    }
  }
}
