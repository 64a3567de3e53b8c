/*
 * Reports stop-watching for one live-stream item of the repository's current event; unlike the
 * other tasks, any error propagates to the caller.
 */
package o

import core.EventRepository

internal class StopWatchingTask(private val mapper: EventRepository, private val eid: String) {

    suspend fun run() {
        with(mapper) {
            val url = "${event.nodeUrl}${String.format("/api/v1/eid/%s/live-stream/%s/stop-watching", event.eid, eid)}"

            apiService.sendEmptyRequest(url)
        }
    }
}
