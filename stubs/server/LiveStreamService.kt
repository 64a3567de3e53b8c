/*
 * Part of the events server stand-in (see EventsServer.kt): the live streams of the events (data/livestreams.json:
 * eid → streams), their questions, viewers and claps. Claps posted to a stream add to its total, which the
 * reactions read gives back; questions posted are listed in the order asked. A stream's running poll ("poll" in the
 * data: a multiple choice or a word cloud) comes with its initial state; votes add to its results (each answer's share
 * of the votes in percent, words with their counts), within the poll's answer limit and its blocked words. The app's
 * live-stream calls carry
 * no X-Auth-Key (its OkHttp client adds none), so these are served for any known event.
 */
package server

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class LiveStreamService(dataDir: File, private val json: ObjectMapper, private val knownEvent: (String) -> Boolean) {

    /** eid → stream id → stream. */
    private val streams: Map<String, Map<String, Map<String, Any?>>> =
        File(dataDir, "livestreams.json").takeIf { it.exists() }?.let { file ->
            json.readValue(file, object : TypeReference<Map<String, List<Map<String, Any?>>>>() {})
                .mapValues { (_, list) -> list.associateBy { it["id"] as String } }
        }.orEmpty()

    /** "eid/liveStreamId" → questions asked, in order. */
    private val questions = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** "eid/liveStreamId" → viewers watching now. */
    private val viewers = ConcurrentHashMap<String, AtomicInteger>()

    /** "eid/liveStreamId" → total claps. */
    private val claps = ConcurrentHashMap<String, AtomicInteger>()

    /** "eid/liveStreamId/pollId" → answer id (a word cloud: the word, lower-cased) → votes. */
    private val votes = ConcurrentHashMap<String, MutableMap<String, Int>>()

    /**
     * Handles /api/v1/eid/<eid>/live-stream/<id>[/questions|/start-watching|/stop-watching|/initial-state|/poll/<pollId>] and
     * /api/v1/eid/<eid>/log/live-stream/<id>/reactions; false for any other path.
     */
    fun handle(exchange: HttpExchange, path: List<String>, reply: (Int, Any?) -> Unit): Boolean {
        if (path.size in 6..8 && path.subList(0, 3) == listOf("api", "v1", "eid") && path[4] == "live-stream") {
            if (path.size == 8 && path[6] != "poll") return false
            stream(exchange, path[3], path[5], path.getOrNull(6), reply, path.getOrNull(7))
            return true
        }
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
                val body = read(exchange)
                val added = (body["claps"] as? Number)?.toInt()
                if (added == null || added < 1) reply(400, mapOf("error" to "claps must be a positive number"))
                else reply(200, mapOf("claps" to total.addAndGet(added)))
            }
            else -> reply(405, mapOf("error" to "method not allowed"))
        }
        return true
    }

    private fun stream(exchange: HttpExchange, eid: String, id: String, action: String?, reply: (Int, Any?) -> Unit, pollId: String? = null) {
        val stream = streams[eid]?.get(id) ?: return reply(404, mapOf("error" to "no live stream $id in $eid"))
        val key = "$eid/$id"
        val method = exchange.requestMethod
        when {
            action == null && method == "GET" ->
                reply(200, stream + ("viewers" to (viewers[key]?.get() ?: 0)))
            action == "questions" && method == "GET" ->
                reply(200, questions[key].orEmpty().let { synchronized(it) { it.toList() } })
            action == "questions" && method == "POST" -> {
                val body = read(exchange)
                val text = (body["question"] as? String)?.trim()
                if (text.isNullOrEmpty()) return reply(400, mapOf("error" to "question is empty"))
                val list = questions.getOrPut(key) { mutableListOf() }
                val question = synchronized(list) {
                    mapOf("id" to "q${list.size + 1}", "question" to text,
                        "anonymous" to (body["anonymous"] == true), "status" to "pending",
                        "sent" to System.currentTimeMillis() / 1000).also { list.add(it) }
                }
                reply(201, question)
            }
            action == "initial-state" && method == "GET" ->
                reply(200, mapOf("poll" to (stream["poll"] as? Map<*, *>)?.let { mapOf("pollExecution" to execution(key, it)) }))
            action == "poll" && pollId != null && method == "POST" -> vote(exchange, key, stream["poll"] as? Map<*, *>, pollId, reply)
            action == "start-watching" && method == "POST" ->
                reply(200, mapOf("viewers" to viewers.getOrPut(key) { AtomicInteger() }.incrementAndGet()))
            action == "stop-watching" && method == "POST" ->
                reply(200, mapOf("viewers" to viewers.getOrPut(key) { AtomicInteger() }.updateAndGet { maxOf(0, it - 1) }))
            else -> reply(405, mapOf("error" to "method not allowed"))
        }
    }

    /** The poll with its results so far. */
    private fun execution(key: String, poll: Map<*, *>): Map<*, *> {
        val counts = votes["$key/${poll["id"]}"].orEmpty().let { synchronized(it) { it.toMap() } }
        val total = counts.values.sum()
        return if (poll["type"] == "WORD_CLOUD") poll + ("words" to counts.map { (text, n) -> mapOf("text" to text, "votes" to n) })
        else poll + ("results" to counts.mapValues { (_, n) -> n * 100f / total })
    }

    /** A vote: the answer ids (a word cloud: words), no more than the poll's answerLimit, none blocked. */
    private fun vote(exchange: HttpExchange, key: String, poll: Map<*, *>?, pollId: String, reply: (Int, Any?) -> Unit) {
        if (poll == null || poll["id"] != pollId) return reply(404, mapOf("error" to "no poll $pollId"))
        if (poll["votingClosed"] == true) return reply(400, mapOf("error" to "VOTING_CLOSED"))
        val answers = (read(exchange)["answers"] as? List<*>)?.map { it.toString().trim() }?.filter { it.isNotEmpty() }
        if (answers.isNullOrEmpty()) return reply(400, mapOf("error" to "answers are empty"))
        if (answers.size > ((poll["answerLimit"] as? Number)?.toInt() ?: 1)) return reply(400, mapOf("error" to "ANSWER_LIMIT_EXCEEDED"))
        val wordCloud = poll["type"] == "WORD_CLOUD"
        val known = (poll["answers"] as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.get("id") }
        if (!wordCloud && !known.containsAll(answers)) return reply(400, mapOf("error" to "unknown answer"))
        val blocked = (poll["blockedWords"] as? List<*>).orEmpty().map { it.toString().lowercase() }
        if (wordCloud && answers.any { it.lowercase() in blocked }) return reply(400, mapOf("error" to "ANSWER_CONTAINS_BLOCKED_WORDS"))
        val counts = votes.getOrPut("$key/$pollId") { mutableMapOf() }
        synchronized(counts) { answers.forEach { a -> counts.merge(if (wordCloud) a.lowercase() else a, 1, Int::plus) } }
        reply(200, execution(key, poll))
    }

    private fun read(exchange: HttpExchange): Map<String, Any?> = exchange.requestBody.use { input ->
        val bytes = input.readBytes()
        if (bytes.isEmpty()) emptyMap() else json.readValue(bytes, object : TypeReference<Map<String, Any?>>() {})
    }
}
