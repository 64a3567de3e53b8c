package o

import com.prirero.android.models.navdoc.MessageNavDoc
import kotlinx.coroutines.flow.FlowCollector
import o.ConversationDetailsPresenter as ConversationController

internal class ConversationDetailsCollector(private val event: ConversationController) : FlowCollector<MessageNavDoc.ConversationDetails> {
    override suspend fun emit(value: MessageNavDoc.ConversationDetails) {
        // Clearing first drops stale participants; for a repeated id the last one wins.
        event.participants.clear()
        value.participants.values.forEach { event.participants[it.id] = it }
        // Binding sets the chat's name again: a name being typed as the details reload goes back into its field.
        val typed = event.getViews().rename.editText.text.toString()
        event.bindViews()
        event.getViews().rename.editText.apply { setText(typed); setSelection(typed.length) }
    }
}
