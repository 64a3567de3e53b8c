package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Produces a data pipeline that reads JSON string updates from [flow] and deserializes them to
 * NoteDocument.
 *
 */
class NoteDocumentReadFlow(
    private val flow: Flow<String>,
    private val reference: TypeReference<NoteDocument>
) : Flow<NoteDocument> {

    override suspend fun collect(collector: FlowCollector<NoteDocument>) {
        // Nothing is read until collected; each collect starts a fresh collection of [flow] and
        // decodes every string.
        flow.collect(NoteDocumentDecodingCollector3(collector, reference))
    }
}
