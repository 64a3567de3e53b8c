/*
 * Binds a layout whose root is a LinearLayout and exposes its single ViewPager child through the
 * pager field. inflate builds the root and passes it to bind, which resolves the pager or throws
 * NullPointerException naming the pager's ID.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.honda.hondaevents.R;

import o.ViewFinder;

public final class FragmentNewmeetingScheduleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  private FragmentNewmeetingScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewmeetingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewmeetingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params. attachToParent true with a null parent
    // throws at addView, and a bind failure after addView leaves the root attached.
    View root = inflater.inflate(2131624126, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewmeetingScheduleBinding bind(@NonNull View rootView) {
    // The pager is looked up among the root's children; a missing one is reported.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewFinder.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the pager is found, so a wrong root type
      // surfaces here as ClassCastException.
      return new FragmentNewmeetingScheduleBinding((LinearLayout) rootView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
