/*
 * Exposes fifteen required child views of a ConstraintLayout-rooted screen as final fields, so
 * callers look each one up only once. Callers either use an inflate overload, which creates the
 * tree and hands it to bind, or pass an existing root straight to bind. bind resolves the children
 * by id in a fixed order and builds the binding only when all of them are found. The first absent
 * id stops the search and throws an exception naming that resource.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.CheckBox;
import o.ClapReactionsView;
import o.CountdownView;
import o.HighlightedQuestionCardView;
import app.VideoPlayerView;
import com.google.android.material.tabs.TabLayout;
import o.ViewFinder;

public final class FragmentVirtualSessionBinding {
  /**
   * Kept private and exposed through getRootView and getRoot, which both return this same object.
   */
  private final ConstraintLayout rootView;

  /**
   * The public view fields below are set only by the constructor, and bind calls it only after
   * each lookup returned non-null, so none of them is null in a binding built by bind.
   */
  public final ConstraintLayout bottomBar;

  public final Button buttonSendQuestion;

  public final CheckBox checkBoxAnonymous;

  public final ClapReactionsView clappingView;

  public final CountdownView countdownTimerView;

  public final HighlightedQuestionCardView highlightedQuestionCard;

  public final ConstraintLayout interactiveContainer;

  public final VideoPlayerView livePlayerView;

  public final TabLayout tabLayout;

  public final Button tapToUnmute;

  public final EditText textInput;

  public final Toolbar toolbar;

  /**
   * Although a Barrier is a ConstraintLayout helper rather than a visible widget, bind still fails
   * if its id is absent.
   */
  public final Barrier topOfView;

  public final ViewPager viewPager;

  public final TextView whoIsWatchingTv;

  /**
   * Private, so instances come only from bind; it stores the references without checking them.
   */
  private FragmentVirtualSessionBinding(ConstraintLayout rootView, ConstraintLayout bottomBar,
      Button buttonSendQuestion, CheckBox checkBoxAnonymous, ClapReactionsView clappingView,
      CountdownView countdownTimerView, HighlightedQuestionCardView highlightedQuestionCard,
      ConstraintLayout interactiveContainer, VideoPlayerView livePlayerView, TabLayout tabLayout,
      Button tapToUnmute, EditText textInput, Toolbar toolbar, Barrier topOfView,
      ViewPager viewPager, TextView whoIsWatchingTv) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonSendQuestion = buttonSendQuestion;
    this.checkBoxAnonymous = checkBoxAnonymous;
    this.clappingView = clappingView;
    this.countdownTimerView = countdownTimerView;
    this.highlightedQuestionCard = highlightedQuestionCard;
    this.interactiveContainer = interactiveContainer;
    this.livePlayerView = livePlayerView;
    this.tabLayout = tabLayout;
    this.tapToUnmute = tapToUnmute;
    this.textInput = textInput;
    this.toolbar = toolbar;
    this.topOfView = topOfView;
    this.viewPager = viewPager;
    this.whoIsWatchingTv = whoIsWatchingTv;
  }

  public final ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Returns the same object as getRootView, typed as a plain View.
   */
  public final View getRoot() {
    return getRootView();
  }

  /**
   * Passes a null parent and no attachment, so the returned root is detached and the caller must
   * add it to a hierarchy.
   */
  public static FragmentVirtualSessionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVirtualSessionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated view itself rather
    // than the parent; attaching, when requested, happens on the next lines.
    View root = inflater.inflate(2131624149, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is overwritten before each lookup, so a null result falls through the nested ifs with id
   * still naming that view; for example, if bottom_bar and button_send_question resolve but
   * check_box_anonymous does not, the message names check_box_anonymous and later ids are never
   * searched.
   */
  public static FragmentVirtualSessionBinding bind(View rootView) {
    int id;
    id = R.id.bottom_bar;
    // A view found under the right id but of a different class fails this cast with
    // ClassCastException, not the missing-view message.
    ConstraintLayout bottomBar = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
    if (bottomBar != null) {
      id = R.id.button_send_question;
      Button buttonSendQuestion = (Button) ViewFinder.findChildView(rootView, id);
      if (buttonSendQuestion != null) {
        id = R.id.check_box_anonymous;
        CheckBox checkBoxAnonymous = (CheckBox) ViewFinder.findChildView(rootView, id);
        if (checkBoxAnonymous != null) {
          id = R.id.clapping_view;
          ClapReactionsView clappingView = (ClapReactionsView) ViewFinder.findChildView(rootView, id);
          if (clappingView != null) {
            id = R.id.countdown_timer_view;
            CountdownView countdownTimerView = (CountdownView) ViewFinder.findChildView(rootView, id);
            if (countdownTimerView != null) {
              id = R.id.highlighted_question_card;
              HighlightedQuestionCardView highlightedQuestionCard = (HighlightedQuestionCardView) ViewFinder.findChildView(rootView, id);
              if (highlightedQuestionCard != null) {
                id = R.id.interactive_container;
                ConstraintLayout interactiveContainer = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
                if (interactiveContainer != null) {
                  id = R.id.live_player_view;
                  VideoPlayerView livePlayerView = (VideoPlayerView) ViewFinder.findChildView(rootView, id);
                  if (livePlayerView != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewFinder.findChildView(rootView, id);
                    if (tabLayout != null) {
                      id = R.id.tap_to_unmute;
                      Button tapToUnmute = (Button) ViewFinder.findChildView(rootView, id);
                      if (tapToUnmute != null) {
                        id = R.id.text_input;
                        EditText textInput = (EditText) ViewFinder.findChildView(rootView, id);
                        if (textInput != null) {
                          id = R.id.toolbar;
                          Toolbar toolbar = (Toolbar) ViewFinder.findChildView(rootView, id);
                          if (toolbar != null) {
                            id = R.id.top_of_view;
                            Barrier topOfView = (Barrier) ViewFinder.findChildView(rootView, id);
                            if (topOfView != null) {
                              id = R.id.view_pager;
                              ViewPager viewPager = (ViewPager) ViewFinder.findChildView(rootView, id);
                              if (viewPager != null) {
                                id = R.id.who_is_watching_tv;
                                TextView whoIsWatchingTv = (TextView) ViewFinder.findChildView(rootView, id);
                                if (whoIsWatchingTv != null) {
                                  // The root is cast only after all fifteen children are found, so
                                  // a root of another class throws ClassCastException rather than
                                  // naming an id.
                                  return new FragmentVirtualSessionBinding((ConstraintLayout) rootView,
                                      bottomBar, buttonSendQuestion, checkBoxAnonymous, clappingView,
                                      countdownTimerView, highlightedQuestionCard, interactiveContainer,
                                      livePlayerView, tabLayout, tapToUnmute, textInput, toolbar,
                                      topOfView, viewPager, whoIsWatchingTv);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup; getResourceName turns the numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
