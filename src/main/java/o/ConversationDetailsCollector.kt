package o

import com.prirero.android.models.navdoc.MessageNavDoc
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationDetailsCollector(private val event: ConversationController) : FlowCollector<MessageNavDoc.ConversationDetails> {
    override suspend fun emit(value: MessageNavDoc.ConversationDetails) {
        // Clearing first drops stale participants; for a repeated id the last one wins.
        event.participantMap.clear()
        value.participants.forEach { event.participantMap[it.id] = it }
        ConversationController.refresh()
        event.notifyChanged()
    }
}
