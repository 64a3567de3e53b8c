/*
 * Parses every incoming JSON string with the shared Jackson mapper and the supplied type
 * reference, then forwards the decoded details; a parse error propagates and ends collection.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

class DecodeConversationCollector(
    private val collector: FlowCollector<MessageNavDoc.ConversationDetails>,
    private val reference: TypeReference<MessageNavDoc.ConversationDetails>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(ObjectMapperFactory.getObjectMapper().readValue(value, reference))
    }
}
