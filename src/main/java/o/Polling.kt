package o

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The poll card as the live stream screen shows it over its content. */
object Polling {

    /**
     * Shows the poll's card (app.Polling.pollInformationCard) while expanded and while the poll has a question: in the
     * leader form when highlighted; with the results button once they are released.
     */
    @JvmStatic
    @Composable
    fun AnimatedPollInformationCard(
        modifier: Modifier,
        expanded: Boolean,
        highlighted: Boolean,
        poll: PollUiState?,
        onClose: () -> Unit,
        onOpen: () -> Unit
    ) {
        val showAdditionalInfoCard = expanded && !poll?.question.isNullOrEmpty()
        AnimatedVisibility(showAdditionalInfoCard, modifier, fadeIn() + expandVertically(), fadeOut() + shrinkVertically()) {
            // A poll without a question gives a card with empty text (never shown: see above).
            app.Polling.pollInformationCard(
                Modifier.fillMaxWidth().padding(16.dp),
                highlighted,
                poll?.resultsReleased ?: false,
                poll?.question ?: "",
                onClose,
                onOpen
            )
        }
    }
}
