package o

import com.prirero.android.notes.model.NoteDocument
import common.Logger as ErrorLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the GET request without emitting anything; failures are only logged.
 */
class GetRequestLambda(
    private val mapper: ApiClient,
    private val path: String,
    private val params: Map<String, Any?>?,
    private val flag: Boolean
) : suspend (FlowCollector<NoteDocument>) -> Unit {
    suspend operator fun invoke() {
        // The response is discarded, and any Exception is logged rather than passed to the caller.
        try {
            mapper.request("GET", path, null, params ?: emptyMap(), flag)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    // As a flow body nothing is emitted, so collectors see an empty flow.
    override suspend fun invoke(collector: FlowCollector<NoteDocument>) = invoke()
}
