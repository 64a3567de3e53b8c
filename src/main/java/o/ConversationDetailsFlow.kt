/*
 * Decodes each JSON string from the source flow into conversation details, using the given type
 * reference, and hands every decoded result to the downstream collector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConversationDetailsFlow(
    private val source: Flow<String>,
    private val reference: TypeReference<MessageNavDoc.ConversationDetails>
) : Flow<MessageNavDoc.ConversationDetails> {
    override suspend fun collect(collector: FlowCollector<MessageNavDoc.ConversationDetails>) {
        source.collect(DecodeConversationCollector(collector, reference))
    }
}
