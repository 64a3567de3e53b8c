package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument
import kotlinx.coroutines.flow.FlowCollector

/**
 * Deserializes JSON string updates to [NoteDocument] and passes them to [collector].
 *
 */

class NoteDocumentDecodingCollector(
    private val collector: FlowCollector<NoteDocument>,
    private val reference: TypeReference<NoteDocument>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Each string is decoded on arrival; malformed JSON throws and ends the collection.
        collector.emit(ApiClient.objectMapper.readValue(value, reference))
    }

}
