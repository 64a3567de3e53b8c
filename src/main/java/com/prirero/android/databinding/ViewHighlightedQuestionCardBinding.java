/*
 * Binds view_highlighted_question_card. bind looks up the five child views of a card's root by id
 * and hands them, in constructor order, to an instance whose final fields expose them. The image
 * and expand views stay plain Views, and the three texts are TextViews.
 */
package com.prirero.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.honda.hondaevents.R;

import static o.ViewFinder.requireChildView;

/** The views of view_highlighted_question_card (HighlightedQuestionCardView). */
public final class ViewHighlightedQuestionCardBinding {
  private final View rootView;

  public final View participantImage;

  public final TextView participantName;

  public final TextView questionText;

  public final TextView answeringNowText;

  public final View expand;

  private ViewHighlightedQuestionCardBinding(View rootView, View participantImage, TextView participantName, TextView questionText, TextView answeringNowText, View expand) {
    this.rootView = rootView;
    this.participantImage = participantImage;
    this.participantName = participantName;
    this.questionText = questionText;
    this.answeringNowText = answeringNowText;
    this.expand = expand;
  }

  public View getRoot() {
    return rootView;
  }

  public static ViewHighlightedQuestionCardBinding bind(View rootView) {
    // The lookups run in argument order, with participant_image first, and the root is kept as
    // given, without a cast.
    return new ViewHighlightedQuestionCardBinding(rootView,
        requireChildView(rootView, R.id.participant_image),
        requireChildView(rootView, R.id.participant_name),
        requireChildView(rootView, R.id.question_text),
        requireChildView(rootView, R.id.answering_now_text),
        requireChildView(rootView, R.id.expand));
  }
}
