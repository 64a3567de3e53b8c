/*
 * Posts a clap count for one item of an event's live stream. The URL joins the event's node URL
 * with a reactions path that holds the event eid and the given eid, the body map carries only the
 * count, and the reply becomes a NetworkResult.
 */
package o

import core.EventRepository
import com.prirero.android.domain.data.model.PrireRoEvent

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlin.collections.emptyMap
import kotlin.collections.mutableMapOf

internal class SendClapsTask(private val mapper: EventRepository, private val claps: Int, private val eid: String, private val event: PrireRoEvent) {

    suspend fun run(): NetworkResult<*> {

        val response = try {
            val params = mutableMapOf<String, Any>("claps" to claps)

            mapper.apiService.sendRequestWithMaps(
                "${event.nodeUrl}${String.format("/api/v1/eid/%s/log/live-stream/%s/reactions", event.eid, eid)}",
                params, emptyMap())
        } catch (e: Exception) {
            // A send cancelled with its sender (the screen stopped) ends it: the sender does not go on to its next run.
            if (e is CancellationException) throw e
            return NetworkResult.Error(e)
        }

        return try {
            if (response.isSuccessful) {

                // A successful response with a null body makes the !! throw, and the catch below
                // turns that into an Error rather than a Success.
                NetworkResult.Success(response.body()!!)

            } else {
                NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
            }
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }
}
