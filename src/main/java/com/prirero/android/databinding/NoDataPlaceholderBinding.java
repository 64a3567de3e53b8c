package com.prirero.android.databinding;

import android.view.View;

/**
 * Binding of the "no data" placeholder included in fragment_sessions_list
 * (id no_data_placeholder_layout); its root is the placeholder view itself.
 */
public final class NoDataPlaceholderBinding {
  private final View rootView;

  private NoDataPlaceholderBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static NoDataPlaceholderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NoDataPlaceholderBinding(rootView);
  }
}
