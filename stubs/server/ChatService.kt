/*
 * Part of the events server stand-in (see EventsServer.kt): the chat of the events. People and conversations come from
 * data/chats.json (eid → {people, conversations}) and are kept in memory; the caller is the participant of the
 * X-Auth-Key header:
 *   GET  /api/v1/eid/<eid>/chats            → the caller's conversations [{conversation_id, title, participants, last_message}]
 *   GET  /api/v1/eid/<eid>/chats/<cid>      → the messages of a conversation the caller is in (404 otherwise)
 *   POST /api/v1/eid/<eid>/scripts/chats/send_message {params: {message: {_id, body, conversation_id, participants,
 *        previous_message_id}, brand_new}} → {"response": message}; brand_new starts the conversation with its participants
 *   POST /api/v1/eid/<eid>/scripts/chats/participants_search {params: {searchTerm}} → {"response": [people]} whose
 *        names hold the term (any case), the caller left out
 * The app builds its script and source URLs with hidden lookups; these paths are the stand-in's own.
 */
package server

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import java.io.File

@Suppress("UNCHECKED_CAST")
class ChatService(dataDir: File, private val json: ObjectMapper, private val participantOf: (String, String?) -> String?) {

    /** eid → {people: [...], conversations: [{conversation_id, title, participants: {pid: name}, messages: [...]}]}. */
    private val chats: Map<String, MutableMap<String, Any?>> =
        File(dataDir, "chats.json").takeIf { it.exists() }?.let {
            json.readValue(it, object : TypeReference<Map<String, MutableMap<String, Any?>>>() {})
        }.orEmpty()

    /** Answers /api/v1/eid/<eid>/chats… and …/scripts/chats/…; false for any other path. */
    fun handle(exchange: HttpExchange, path: List<String>, reply: (Int, Any?) -> Unit): Boolean {
        if (path.size < 5 || path.subList(0, 3) != listOf("api", "v1", "eid")) return false
        val rest = path.drop(4)
        if (rest.first() != "chats" && rest.take(2) != listOf("scripts", "chats")) return false
        val chat = chats[path[3]] ?: return true.also { reply(404, mapOf("error" to "unknown event ${path[3]}")) }
        val pid = participantOf(path[3], exchange.requestHeaders.getFirst("X-Auth-Key"))
            ?: return true.also { reply(401, mapOf("error" to "unauthorized")) }
        val conversations = chat.getOrPut("conversations") { ArrayList<Any?>() } as MutableList<MutableMap<String, Any?>>
        synchronized(chat) {
            val mine = conversations.filter { (it["participants"] as Map<String, Any?>).containsKey(pid) }
            when {
                rest == listOf("chats") -> reply(200, mine.map { c ->
                    mapOf("conversation_id" to c["conversation_id"], "title" to c["title"], "participants" to c["participants"],
                        "last_message" to (c["messages"] as List<Any?>?)?.lastOrNull())
                })
                rest.size == 2 && rest[0] == "chats" -> mine.firstOrNull { it["conversation_id"] == rest[1] }
                    ?.let { reply(200, it["messages"] ?: emptyList<Any?>()) }
                    ?: reply(404, mapOf("error" to "no conversation ${rest[1]}"))
                rest == listOf("scripts", "chats", "send_message") -> send(exchange, pid, conversations, reply)
                rest == listOf("scripts", "chats", "participants_search") -> {
                    val term = params(exchange)["searchTerm"]?.toString().orEmpty()
                    val people = chat["people"] as List<Map<String, Any?>>? ?: emptyList()
                    reply(200, mapOf("response" to people.filter {
                        it["pid"] != pid && (it["full_name"] as String).contains(term, ignoreCase = true)
                    }))
                }
                else -> reply(404, mapOf("error" to "not found"))
            }
        }
        return true
    }

    private fun send(exchange: HttpExchange, pid: String, conversations: MutableList<MutableMap<String, Any?>>, reply: (Int, Any?) -> Unit) {
        val params = params(exchange)
        val message = (params["message"] as? Map<String, Any?>)?.toMutableMap()
        val body = message?.get("body")?.toString()
        if (message == null || body.isNullOrBlank()) return reply(400, mapOf("error" to "no message body"))
        val cid = message["conversation_id"]?.toString().orEmpty()
        var conversation = conversations.firstOrNull { it["conversation_id"] == cid }
        if (conversation == null && params["brand_new"] == true) {
            val participants = (message["participants"] as? Map<String, Any?>).orEmpty() + (pid to pid)
            conversation = mutableMapOf("conversation_id" to cid, "title" to null, "participants" to participants,
                "messages" to ArrayList<Any?>())
            conversations.add(conversation)
        }
        if (conversation == null || !(conversation["participants"] as Map<String, Any?>).containsKey(pid)) {
            return reply(404, mapOf("error" to "no conversation $cid"))
        }
        message["pid"] = pid
        message["type"] = "message"
        message["creation_time"] = java.time.Instant.now().toString()
        (conversation["messages"] as MutableList<Any?>).add(message)
        reply(200, mapOf("response" to message))
    }

    private fun params(exchange: HttpExchange): Map<String, Any?> {
        val bytes = exchange.requestBody.use { it.readBytes() }
        if (bytes.isEmpty()) return emptyMap()
        val body: Map<String, Any?> = json.readValue(bytes, object : TypeReference<Map<String, Any?>>() {})
        return body["params"] as? Map<String, Any?> ?: emptyMap()
    }
}
