/*
 * Sends a GET request for path through ApiClient, with null headers replaced by an empty map and
 * the cache flag passed as useCache. It then emits the response text decoded as a NoteDocument
 * with the given type reference.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument
import kotlinx.coroutines.flow.FlowCollector

class GetConvertFlowLambda(
    private val client: ApiClient,
    private val path: String,
    private val headers: Map<String, Any?>?,
    private val cache: Boolean,
    private val reference: TypeReference<NoteDocument>
) : suspend (FlowCollector<NoteDocument>) -> Unit
{

    override suspend fun invoke(collector: FlowCollector<NoteDocument>)
    {
        // A request failure is thrown to the flow's collector, and nothing is emitted.
        val response = client.request("GET", path, headers = headers ?: emptyMap(), useCache = cache)
        // Parses the response text; emits exactly once per
        // invocation.
        collector.emit(ApiClient.objectMapper.readValue(response, reference))
    }
}
