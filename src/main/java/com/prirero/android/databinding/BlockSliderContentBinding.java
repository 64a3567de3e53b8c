/*
 * Binds slider content whose indicator and pager are inflated straight into a caller's parent
 * rather than under a root of their own, so the binding's root is that parent. inflate fills the
 * parent and then binds it. bind looks up the CirclePageIndicator and the AutoScrollViewPager by
 * id and throws if either is missing.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.honda.hondaevents.R;
import com.viewpagerindicator.CirclePageIndicator;

import app.AutoScrollViewPager;
import o.ViewFinder;

public final class BlockSliderContentBinding {
  private final View rootView;

  public final CirclePageIndicator blockPageIndicator;

  public final AutoScrollViewPager blockPager;

  private BlockSliderContentBinding(View rootView, CirclePageIndicator blockPageIndicator,
      AutoScrollViewPager blockPager) {
    this.rootView = rootView;
    this.blockPageIndicator = blockPageIndicator;
    this.blockPager = blockPager;
  }

  /**
   * parent is required because the two-argument LayoutInflater.inflate attaches the new views to
   * parent, and bind then searches parent itself. The explicit check turns a null parent into a
   * NullPointerException with the message "parent" before any inflation happens.
   */
  public static BlockSliderContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131624000, parent);
    return bind(parent);
  }

  public static BlockSliderContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.block_page_indicator;
      CirclePageIndicator blockPageIndicator = ViewFinder.findChildViewById(rootView, id);
      if (blockPageIndicator == null) {
        break missingId;
      }

      id = R.id.block_pager;
      AutoScrollViewPager blockPager = ViewFinder.findChildViewById(rootView, id);
      if (blockPager == null) {
        break missingId;
      }

      return new BlockSliderContentBinding(rootView, blockPageIndicator, blockPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final View getRoot() {
    return rootView;
  }
}
