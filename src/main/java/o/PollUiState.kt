/*
 * Immutable snapshot of one poll for the UI: question, answer options, the user's and blocked
 * answers, optional results keyed by string, answer limit, type, and optional word-cloud and
 * countdown sub-states.
 */
package o

import com.prirero.android.ui.livestream.model.PollAnswer
import com.prirero.android.ui.livestream.model.Type

data class PollUiState(
    @JvmField val id: String?,
    @JvmField val userAnswers: List<String>,
    @JvmField val blockedUserAnswers: List<String>,
    @JvmField val results: Map<String, Float>?,
    @JvmField val question: String?,
    @JvmField val answers: List<PollAnswer>,
    @JvmField val resultsReleased: Boolean,
    @JvmField val answerLimit: Int,
    @JvmField val type: Type?,
    @JvmField val wordCloudState: WordCloudState?,
    @JvmField val pollCountdownState: PollCountdownState?,
    @JvmField val isAnswersLimitExceeded: Boolean,
)
