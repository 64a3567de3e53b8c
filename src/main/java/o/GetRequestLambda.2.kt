package o

import com.prirero.android.notes.model.NoteDocument
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the GET request without emitting anything; failures are only logged.
 */
class GetRequestLambda(
    private val client: ApiClient,
    private val path: String,
    private val headers: Map<String, Any?>?,
    private val cache: Boolean
) : suspend (FlowCollector<NoteDocument>) -> Unit
{

    override suspend fun invoke(collector: FlowCollector<NoteDocument>)
    {
        try
        {
            // The response is discarded and nothing is emitted, so collectors see an empty flow.
            client.request("GET", path, headers = headers, cache = cache)
        } catch( exception: Exception )
        {
            // Only Exception is caught; other Throwables still propagate to the collector.
            ErrorLogger.log(exception)
        }
    }
}
