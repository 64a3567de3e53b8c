/*
 * Shows a single highlighted question as a card that toggles between an expanded form (avatar,
 * name and question text) and a collapsed "answering now" label. The layout is inflated once in
 * init, and both the card and its expand control route taps into applyExpanded. applyExpanded
 * starts a delayed transition before changing the width and visibility, so those changes animate.
 * The expand control's selected flag holds the state that the next tap will apply. setQuestion
 * fills in the content and always leaves the card expanded.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.honda.hondaevents.R
import com.prirero.android.databinding.ViewHighlightedQuestionCardBinding
import com.prirero.android.ui.livestream.model.Question
import common.TranslationHelper as Translations
import common.ViewVisibility
import o.AvatarColors as ParticipantAvatars

class HighlightedQuestionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ViewHighlightedQuestionCardBinding
    init {
        // The view is inflated without a parent, so the layout's own root params are dropped;
        // addView below supplies the width, height and centring instead.
        val view = LayoutInflater.from(context).inflate(R.layout.view_highlighted_question_card, null, false)
        binding = ViewHighlightedQuestionCardBinding.bind(view)
        binding.answeringNowText.text = Translations.getInstance().translate("qna.answering_now")
        addView(
            binding.root,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ).apply { gravity = Gravity.CENTER_HORIZONTAL },
        )
        // Both listeners pass null, so each tap applies whatever state the selected flag currently
        // stores, which makes the card toggle.
        binding.root.setOnClickListener { applyExpanded(null) }
        binding.expand.setOnClickListener { applyExpanded(null) }
    }

    private fun applyExpanded(expanded: Boolean?) {
        // An explicit argument wins, so setQuestion can force the card open; otherwise the stored
        // flag decides.
        val visible = expanded ?: binding.expand.isSelected
        // Animate the card's contents, the card's bounds and this view's bounds together
        val contents: TransitionSet = AutoTransition()
        contents.addTarget(binding.participantImage)
            .addTarget(binding.participantName)
            .addTarget(binding.questionText)
            .addTarget(binding.answeringNowText)
            .addTarget(binding.expand)
            .setOrdering(TransitionSet.ORDERING_TOGETHER)
        val root: Transition = ChangeBounds()
        root.addTarget(this)
        val card: Transition = ChangeBounds()
        card.addTarget(binding.root)
        val transition = TransitionSet()
        transition.addTransition(card).addTransition(root).addTransition(contents).setOrdering(TransitionSet.ORDERING_TOGETHER)
        // The transition must begin before the width and visibility changes below, so it can
        // capture the starting layout and animate to the new one.
        TransitionManager.beginDelayedTransition(this, transition)
        // When collapsed, the card shrinks to its contents; the centred gravity from init keeps it
        // in the middle.
        binding.root.layoutParams.width = if (!visible) LayoutParams.WRAP_CONTENT
        else LayoutParams.MATCH_PARENT
        ViewVisibility.setVisible(binding.participantImage, visible)
        ViewVisibility.setVisible(binding.participantName, visible)
        ViewVisibility.setVisible(binding.questionText, visible)
        ViewVisibility.setVisible(binding.answeringNowText, !visible)
        // This stores the opposite state for the next tap. For example, after expanding the flag
        // is false, so the next tap collapses the card and sets the flag back to true.
        binding.expand.isSelected = !visible
    }

    fun setQuestion(question: Question) {
        binding.participantImage.background = ParticipantAvatars.forQuestion(question)
        // A question with no participant is shown under the translated anonymous label.
        binding.participantName.text = question.participant ?: Translations.getInstance().translate("qna.input.anonymous")
        binding.questionText.text = question.question
        applyExpanded(true)
    }
}
