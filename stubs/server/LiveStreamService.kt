/*
 * Part of the events server stand-in (see EventsServer.kt): the live streams' logs. Claps posted to a
 * stream add to its total, which the reactions read gives back. The app's live-stream log calls carry no
 * X-Auth-Key (its OkHttp client adds none), so these are served for any known event.
 */
package server

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class LiveStreamService(private val json: ObjectMapper, private val knownEvent: (String) -> Boolean) {

    /** "eid/liveStreamId" → total claps. */
    private val claps = ConcurrentHashMap<String, AtomicInteger>()

    /** Handles /api/v1/eid/<eid>/log/live-stream/<id>/reactions; false for any other path. */
    fun handle(exchange: HttpExchange, path: List<String>, reply: (Int, Any?) -> Unit): Boolean {
        if (path.size != 8 || path.subList(0, 3) != listOf("api", "v1", "eid") ||
            path.subList(4, 6) != listOf("log", "live-stream") || path[7] != "reactions") return false
        val eid = path[3]
        if (!knownEvent(eid)) {
            reply(404, mapOf("error" to "unknown event $eid"))
            return true
        }
        val total = claps.getOrPut("$eid/${path[6]}") { AtomicInteger() }
        when (exchange.requestMethod) {
            "GET" -> reply(200, mapOf("claps" to total.get()))
            "POST" -> {
                val body: Map<String, Any?> = exchange.requestBody.use { input ->
                    val bytes = input.readBytes()
                    if (bytes.isEmpty()) emptyMap() else json.readValue(bytes, object : TypeReference<Map<String, Any?>>() {})
                }
                val added = (body["claps"] as? Number)?.toInt()
                if (added == null || added < 1) reply(400, mapOf("error" to "claps must be a positive number"))
                else reply(200, mapOf("claps" to total.addAndGet(added)))
            }
            else -> reply(405, mapOf("error" to "method not allowed"))
        }
        return true
    }
}
