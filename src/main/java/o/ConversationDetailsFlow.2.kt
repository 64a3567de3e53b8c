package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow operator which decodes each JSON string produced by the upstream flow into conversation details
 */
class ConversationDetailsFlow(private val flow: Flow<String>, private val reference: TypeReference<MessageNavDoc.ConversationDetails>) :
    Flow<MessageNavDoc.ConversationDetails> {

    /**
     * Every collect starts the upstream again, and any decode failure is thrown to the caller's
     * collect.
     */
    override suspend fun collect(collector: FlowCollector<MessageNavDoc.ConversationDetails>) {
        flow.collect(JsonDecodingCollector(collector, reference))
    }
}
