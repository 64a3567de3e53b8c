/*
 * Returns the id and name pair for a subscriber, working on the main dispatcher. The first time,
 * it reads the pair from the JSON in the stream's connection data and adds it to the shared
 * subscriberNames flow, and later calls return that stored pair.
 */
package videocall

import app.VideoCallManager as Companion
import com.opentok.android.Subscriber
import com.prirero.android.utils.ObjectMapperFactory
import kotlin.collections.toMutableMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddSubscriber(
    private val subscriber: Subscriber,
    private val companion: Companion,
) {
    suspend operator fun invoke() = withContext(Dispatchers.Main) {
        val stream = subscriber.stream
        if (!companion.subscriberNames.value.containsKey(subscriber)) {
            // The data is read as a flat string-to-string map, and a missing key gives an empty
            // string, so data {"id":"7"} gives the pair ("7", "").
            val metadata: Map<String, String> = ObjectMapperFactory.objectMapper().readValue(stream.connection.data, MetadataReference())
            val id = metadata["id"].orEmpty()
            val name = metadata["name"].orEmpty()

            // If it doesn't exist, then we remapped and added the subscriber.
            companion.subscriberNames.emit(
                companion
                    .subscriberNames
                    .value
                    .toMutableMap()
                    .apply {
                        // The entry goes into a copy, and the flow gets a new map instead of
                        // having its current value changed in place.
                        this[subscriber] = id to name
                    }
            )
        }

        // The non-null assertion holds because the entry was emitted just above or on an earlier
        // call.
        return@withContext companion.subscriberNames.value[subscriber]!!
    }
}
