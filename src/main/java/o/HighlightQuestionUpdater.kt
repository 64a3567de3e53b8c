/*
 * Sets the view model's highlighted question, which may be null to clear it, then emits the change
 * flag on the highlight event stream.
 */
package o

import com.prirero.android.ui.livestream.LiveStreamViewModel
import com.prirero.android.ui.livestream.model.Question
import kotlinx.coroutines.flow.update

class HighlightQuestionUpdater(
    private val viewModel: LiveStreamViewModel,
    private val highlightedChanged: Boolean,
    private val question: Question?
) {

    suspend operator fun invoke() {
        viewModel.stateFlow.update {
            it.copy(
                highlightedQuestion = question
            )
        }
        // Emitted after the state update, so a collector reading state on this event already sees
        // the new highlight.
        viewModel.highlightEvents.emit(highlightedChanged)
    }
}
