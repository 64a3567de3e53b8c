package app

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prirero.android.ui.livestream.model.Type
import common.TranslationHelper
import o.InteractionState
import o.Interactions
import o.PollPanel
import o.PollSendRow
import o.PollUiState
import o.PollWordCloud
import o.WordCloudResults
import shared.LiveStreamTheme

/** The polls' panel of the live stream screen. */
object PollingComponents {

    /**
     * The running poll by its type, or the empty state (icon, title, subtitle) while none runs. A poll of no known
     * type draws nothing, and the empty state is not shown either. chosen holds the answers picked and not sent;
     * onSend sends answers (a word cloud's words); the chosen answers' Submit is off while sendEnabled is not (a vote on its way).
     */
    @JvmStatic
    @Composable
    fun write(
        modifier: Modifier = Modifier.fillMaxWidth(),
        poll: PollUiState?,
        chosen: MutableList<String>,
        onSend: (List<String>) -> Unit,
        sendEnabled: Boolean = true
    ) {
        val colors = LiveStreamTheme.current()
        val resource = TranslationHelper.getInstance()
        AnimatedContent(poll, label = "poll", contentKey = { it != null }) { shown ->
            if (shown != null) {
                Column(modifier.padding(horizontal = 12.dp, vertical = 0.dp)) {
                    when (shown.type) {
                        Type.MULTIPLE_CHOICE -> {
                            Column(Modifier.weight(1f, false)) { PollPanel.showPoll(shown, resource, colors, chosen) }
                            // The choice goes when sent; nothing more to send once answered or closed.
                            if (shown.userAnswers.isEmpty() && !shown.resultsReleased) {
                                PollSendRow(chosen.isNotEmpty(), chosen.isNotEmpty() && sendEnabled, resource.translate("live-stream.polling.submit"),
                                    colors.enableColor) { onSend(chosen.toList()) }
                            }
                        }
                        Type.WORD_CLOUD -> wordCloud(shown, onSend)
                        null -> Unit
                    }
                }
            } else {
                Column(
                    Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(painterResource(com.honda.hondaevents.R.drawable.ic_empty_poll), "", tint = colors.textColor)
                    Spacer(Modifier.height(8.dp))
                    Text(resource.translate("live-stream.polling.no_polling_title"), color = colors.textColor,
                        fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(8.dp))
                    Text(resource.translate("live-stream.polling.no_polling_subtitle"), color = colors.textColor,
                        textAlign = TextAlign.Center)
                }
            }
        }
    }

    /** A word cloud poll: its cloud, and until the results are released the field for a word. */
    @Composable
    private fun wordCloud(poll: PollUiState, onSend: (List<String>) -> Unit) {
        val colors = LiveStreamTheme.current()
        Column(Modifier.fillMaxWidth()) {
            // Released results show as the cloud; before, the words as they come. The cloud scrolls, each poll's from its top: the field keeps its room.
            Column(Modifier.weight(1f, false).verticalScroll(remember(poll.id) { ScrollState(0) })) {
                if (poll.resultsReleased) WordCloudResults(poll) else PollWordCloud.showWordCloud(poll, colors)
            }
            if (!poll.resultsReleased) {
                // The word goes as the poll's answer from the bottom bar in word cloud mode (it takes words up to the limit);
                // another poll's field starts empty. The word typed is saved with its poll (kept while the panel is hidden).
                val input = rememberSaveable(poll.id, key = "word/${poll.id}") { mutableStateOf("") }
                val state = remember(input) { InteractionState(isValid = mutableStateOf(true), input = input) }
                Interactions.BottomInteractionBar(Modifier.fillMaxWidth(), state, poll, onSend = { _, _ -> }, onInput = {},
                    onPlaceholder = { onSend(listOf(it.trim())) }, enabled = true, reserveSendSpace = false)
            }
        }
    }
}
