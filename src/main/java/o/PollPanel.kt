package o

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.prirero.android.ui.livestream.model.PollAnswer
import common.TranslationHelper
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import shared.LiveStreamColors

/** The multiple-choice poll's panel (showPoll). */
object PollPanel {

    /** A countdown's time left as HH:MM:SS; hours are not capped at 24 (5,400,000 ms gives "01:30:00"). */
    @JvmStatic
    fun formatDuration(ms: Long): String {
        val duration = ms.toDuration(DurationUnit.MILLISECONDS)
        return String.format("%02d:%02d:%02d", duration.inWholeHours, duration.inWholeMinutes % 60, duration.inWholeSeconds % 60)
    }

    /**
     * The poll: the answered notice (while open and answered), then in a scrolling column the question, the answer
     * limit hint (several answers allowed, none sent) and the answers. The answers take clicks only while the poll is
     * open and nothing was sent; chosen holds the answers picked and not sent yet.
     */
    @JvmStatic
    @Composable
    fun showPoll(poll: PollUiState, resource: TranslationHelper, colors: LiveStreamColors, chosen: MutableList<String>) {
        Column(Modifier.fillMaxSize()) {
            // At most one of the answered notice and the unanswered part shows, and neither once closed.
            AnimatedVisibility(poll.userAnswers.isNotEmpty() && !poll.resultsReleased) {
                PollLoadingContent(resource)
            }
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                val multi = poll.answerLimit > 1
                Spacer(Modifier.height(16.dp))
                poll.question?.let {
                    Text(it, Modifier.fillMaxWidth(), color = colors.textColor, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.height(16.dp))
                AnimatedVisibility(multi && poll.userAnswers.isEmpty()) {
                    PollAnswerLimitHint(resource, poll, colors)
                }
                // Answers without a result show 0.
                for (answer: PollAnswer in poll.answers) {
                    val contains = chosen.contains(answer.id)
                    PollButton(
                        answer,
                        poll.results?.get(answer.id) ?: 0.0f,
                        poll.userAnswers.contains(answer.id),
                        poll.resultsReleased,
                        contains,
                        !poll.resultsReleased && poll.userAnswers.isEmpty(),
                        PollAnswerSelectionAction(multi, contains, chosen, poll, answer),
                        multi
                    )
                    Spacer(Modifier.size(16.dp))
                }
            }
        }
    }
}
