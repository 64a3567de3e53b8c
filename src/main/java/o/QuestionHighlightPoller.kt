/*
 * Refreshes the live stream's question list and highlighted question in the view model state by
 * one of two paths. With pollWithDelay it waits a random jitter, fetches from the repository and
 * derives the highlight from the result. Otherwise it applies the given list and, only when
 * checkWebSockets is set and the stream uses web sockets, launches a separate highlight update.
 */
package o

import androidx.lifecycle.viewModelScope
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.LiveStreamViewModel
import com.prirero.android.ui.livestream.model.Question
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QuestionHighlightPoller(
    private val pollWithDelay: Boolean,
    private val maxDelayMillis: Long,
    private val viewModel: LiveStreamViewModel,
    private val checkWebSockets: Boolean,
    private val questions: List<Question>
) {

    suspend operator fun invoke() {
        if (pollWithDelay) {
            // Wait a random time of up to maxDelayMillis, then fetch the questions
            val delay = (0..maxDelayMillis).random()
            delay(delay)

            val result = viewModel.questionRepository.fetchQuestions(
                viewModel.event,
                viewModel.liveStreamId
            )
            // Non-success results leave state untouched; the highlight becomes the first question
            // with highlighted status, or null if none.
            if (result is NetworkResult.Success) {
                viewModel.stateFlow.update {
                    val questions = result.data
                    it.copy(
                        questions = questions,
                        highlightedQuestion = result.data.find { highlightedQuestion ->
                            highlightedQuestion.status == Question.Status.highlighted
                        }
                    )
                }
            }
        } else {
            // Apply the provided questions immediately
            val oldHighlightedId = viewModel.stateFlow.value.highlightedQuestion?.id
            viewModel.stateFlow.update {
                it.copy(questions = questions)
            }
            if (checkWebSockets && viewModel.stateFlow.value.stream?.useWebSockets == true) {
                val newHighlightedQuestion =
                    questions.find { highlightedQuestion ->
                        highlightedQuestion.status ==
                            Question.Status.highlighted
                    }
                // True only for a newly highlighted id: old 7 and new 7 gives false, and no
                // highlighted question gives false while still clearing the highlight.
                val highlightedQuestionChanged =
                    newHighlightedQuestion != null &&
                        newHighlightedQuestion.id != oldHighlightedId
                // Launched rather than awaited, so invoke returns before the highlight state and
                // event are applied.
                viewModel.viewModelScope.launch {
                    HighlightQuestionUpdater(
                        viewModel,
                        highlightedQuestionChanged,
                        newHighlightedQuestion
                    ).invoke()
                }
            }
        }
    }
}
