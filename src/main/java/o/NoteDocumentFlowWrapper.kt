package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Produces a data pipeline that reads JSON string updates from [flow] and deserializes them into NoteDocument.
 *
  */

class NoteDocumentFlowWrapper(
    private val flow: Flow<String>,
    private val reference: TypeReference<NoteDocument>
) : Flow<NoteDocument> {

    /**
     * Nothing is read until collected; each collect starts a fresh collection of [flow] and
     * decodes every string.
     */
    override suspend fun collect(collector: FlowCollector<NoteDocument>) {
        flow.collect(NoteDocumentCollectorB(collector, reference))
    }

}
