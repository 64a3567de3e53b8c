package o

import core.EventRepository

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/* The class FetchReactionsTask is used to asynchronously fetch reactions. */
class FetchReactionsTask(
    private val mapper: EventRepository,
    private val liveStreamId: String,
    private val event: PrireRoEvent,
) {
    suspend fun execute(): NetworkResult<Any> = try {
        // The URL is the event's node URL followed by the reactions path, e.g. eid "e1" and stream
        // "ls9" give "/api/v1/eid/e1/log/live-stream/ls9/reactions".
        val url = StringBuilder()
            .append(event.nodeUrl)
            .append(getReactionsPath(event, liveStreamId))
            .toString()

        mapper.apiService.getRaw(url).run {
            // A successful response with a null body throws here and the catch below returns it as
            // an Error.
            if (isSuccessful) NetworkResult.Success(body()!!)
            else NetworkResult.Error(IOException(errorBody()?.string()), this.raw().code)
        }

    } catch (iox: CancellationException) {
        throw iox
    } catch (iox: Exception) {
        NetworkResult.Error(iox)
    }

    companion object {
        /**
         * Constructs the URL path to retrieve reactions for a specific live stream.
         *
         * @param event The event in which the live stream takes place.
         * @param liveStreamId The identifier of the live stream.
         * @return URL path for fetching reactions for this particular live stream.
         */
        @Suppress("SpellCheckingInspection")
        private fun getReactionsPath(event: PrireRoEvent, liveStreamId: String) =
            String.format(root_reactions, event.eid, liveStreamId)

        /* root_reactions is used in getReactionsPath. */
        @Suppress("SpellCheckingInspection")
        private const val root_reactions = "/api/v1/eid/%s/log/live-stream/%s/reactions"
    }
}
