/*
 * Holds the title, close view and list of a video-call sheet. inflate builds the layout and then
 * hands it to bind.
 */
package com.prirero.android.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.honda.hondaevents.R;

import static o.ViewFinder.requireChildView;

/** The views of dialog_video_call_pax_list (PaxListDetailBottomSheetFragment). */
public final class DialogVideoCallPaxListBinding {
  private final View rootView;

  public final TextView title;

  public final View close;

  public final RecyclerView list;

  private DialogVideoCallPaxListBinding(View rootView, TextView title, View close, RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.close = close;
    this.list = list;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Fetches each field by its id under the root through requireChildView. The constructor is
   * private, so this and inflate are the only ways to build the binding.
   */
  public static DialogVideoCallPaxListBinding bind(View rootView) {
    return new DialogVideoCallPaxListBinding(rootView,
        requireChildView(rootView, R.id.title),
        requireChildView(rootView, R.id.close),
        requireChildView(rootView, R.id.list));
  }

  public static DialogVideoCallPaxListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, inflate returns the parent rather than the layout's root, and bind
    // then searches under the parent.
    return bind(inflater.inflate(R.layout.dialog_video_call_pax_list, parent, attachToParent));
  }
}
