/*
 * Reads the cached response stored for path with hash 0 and the current event's appEIDPID, decodes
 * its JSON into a NoteDocument on the client dispatcher, and emits only the first document, or
 * null.
 */
package o

import com.prirero.android.notes.model.NoteDocument
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

/**
 * Emits the first stored NoteDocument for [path], or null when there is none.
 */
class FirstAttributeLambda(
    private val client: ApiClient,
    private val path: String
) : suspend (FlowCollector<NoteDocument?>, Any?) -> Unit
{

    override suspend fun invoke(collector: FlowCollector<NoteDocument?>, value: Any?)
    {
        val event = client.event
        // Without an event the lookup uses an empty package name.
        val packageName = if( event != null ) event.appEIDPID else ""
        val reference = NoteDocumentTypeRefEpsilon()
        val rawWatcher = client.db.prireRoDao().observeResponse(path, 0, packageName)

        // Null responses and null JSON are skipped upstream, so firstOrNull waits for the first
        // stored JSON and yields null only if the watcher completes without one.
        val document = NoteDocumentFlowWrapper(AttributeStringFlow2(rawWatcher.distinctUntilChanged()), reference)
            .flowOn(client.dispatcher)
            .firstOrNull()
        collector.emit(document)
    }
}
