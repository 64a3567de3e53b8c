/*
 * Uses the same inflate-then-bind flow as the session bindings: inflate creates the view detached
 * and adds it to the parent only on request, and bind resolves both buttons in order. It builds
 * the binding only if both are present, and otherwise throws with the name of the first missing
 * id.
 */
package com.prirero.android.databinding;


import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.honda.hondaevents.R;

import o.ViewFinder;

/**
 * Binding whose root is a LinearLayout rather than a ConstraintLayout. It requires two buttons, qa
 * and voting.
 */
public final class FragmentVotecommentActionbarBinding {
  /**
   * Because this field is a LinearLayout, getRootView returns that type, while getRoot widens it
   * to View.
   */
  private final LinearLayout rootView;

  public final Button qa;

  public final Button voting;

  private FragmentVotecommentActionbarBinding(LinearLayout rootView, Button qa, Button voting) {
    this.rootView = rootView;
    this.qa = qa;
    this.voting = voting;
  }

  public final LinearLayout getRootView() {
    return rootView;
  }

  public final View getRoot() {
    return getRootView();
  }

  public static FragmentVotecommentActionbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVotecommentActionbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; with attachToParent true, a null parent makes the
    // addView below throw NullPointerException.
    View root = inflater.inflate(2131624153, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVotecommentActionbarBinding bind(View rootView) {
    int id;
    // If qa is missing, voting is never searched and the message names qa, because id still holds
    // qa's id when the throw is reached.
    id = R.id.qa;
    Button qa = (Button) ViewFinder.findChildView(rootView, id);
    if (qa != null) {
      id = R.id.voting;
      Button voting = (Button) ViewFinder.findChildView(rootView, id);
      if (voting != null) {
        // The root is cast to LinearLayout here, so a root of another class throws
        // ClassCastException after both buttons resolve.
        return new FragmentVotecommentActionbarBinding((LinearLayout) rootView, qa, voting);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
