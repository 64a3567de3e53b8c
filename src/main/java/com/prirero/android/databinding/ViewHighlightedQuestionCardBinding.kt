package com.prirero.android.databinding

import android.view.View
import android.widget.TextView
import com.honda.hondaevents.R

/** The views of view_highlighted_question_card (HighlightedQuestionCardView). */
class ViewHighlightedQuestionCardBinding private constructor(
    val root: View,
    val participantImage: View,
    val participantName: TextView,
    val questionText: TextView,
    val answeringNowText: TextView,
    val expand: View,
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ViewHighlightedQuestionCardBinding(view, view.required(R.id.participant_image),
            view.required(R.id.participant_name), view.required(R.id.question_text), view.required(R.id.answering_now_text),
            view.required(R.id.expand))
    }
}
