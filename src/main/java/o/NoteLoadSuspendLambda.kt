/*
 * POSTs params to path, then serves the stored response for that path, params hash and event
 * package. When includeTrailingComma is set and the request returned a body, it emits every
 * distinct stored update, decoded on the client dispatcher. Otherwise it reads the stored response
 * once and emits it decoded with type. If no response is stored, it emits nothing.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

/**
 * Posts the request, then emits the stored NoteDocument: as a stream of updates when the flag is set and the
 * request succeeded, otherwise once.
 */
class NoteLoadSuspendLambda(
    private val includeTrailingComma: Boolean,
    private val client: ApiClient,
    private val path: String,
    private val params: Map<String, Any?>,
    private val type: TypeReference<NoteDocument>,
    private val headers: Map<String, Any?>?
) : suspend (FlowCollector<NoteDocument>) -> Unit
{

    override suspend fun invoke(collector: FlowCollector<NoteDocument>)
    {
        // Stays null when the request throws, which sends control to the one-shot branch below.
        var response: String? = null
        try
        {
            // The flag is also passed as the request's fifth argument.
            response = client.request("POST", path, params, headers ?: emptyMap(), includeTrailingComma)
        } catch( tr: Throwable )
        {
            // a failed request falls back to the stored attribute
        }

        if( includeTrailingComma && response != null )
        {
            // The hash of the params map is the stored-response key, so equal maps share one
            // entry.
            val entityHash = params.hashCode()
            val event = client.event
            val packageName = if( event != null ) event.appEIDPID else ""
            val reference = NoteDocumentTypeRefDelta()
            val rawWatcher = client.db.prireRoDao().observeResponse(path, entityHash, packageName)

            // emitAll suspends for as long as the watcher keeps emitting, so the return below runs
            // only after the watcher completes.
            collector.emitAll(
                NoteDocumentDecodingFlow(AttributeStringFlow(rawWatcher.distinctUntilChanged()), reference)
                    .flowOn(client.dispatcher)
            )
            return
        }

        val event = client.event
        val packageName = if( event != null ) event.appEIDPID else ""
        val attributes = client.db.prireRoDao()
        val entityHash = params.hashCode()
        // A missing stored response ends the flow without an emission.
        val entity = attributes.getResponse(path, entityHash, packageName) ?: return
        collector.emit(ApiClient.objectMapper.readValue(entity.json, type))
    }
}
