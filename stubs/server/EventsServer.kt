/*
 * Stand-in for the events server (the app's backend and event nodes), which can't be had here.
 * A small HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 that keeps its data in memory,
 * loaded from the JSON files of a data folder (events.json), and does the work the app's calls expect:
 * it checks the participant's X-Auth-Key, renews sessions, stores posted documents and answers with
 * what it holds. Errors come back as HTTP status codes with a JSON body {"error": "..."}; the app's
 * clients read the status (401 → renewal retries, 5xx → server-error listener).
 * Start: server.EventsServer <port> <data folder>; point the app at it with -Dprirero.baseUrl=http://127.0.0.1:<port>/
 */
package server

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class EventsServer(dataDir: File, port: Int = 0) {
    private val json = ObjectMapper()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** eid → event (name, participants, documents), as loaded and as changed since. */
    private val events = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** eid → the event's document changes, in order: {"seq", "_id", "fp_type"}. */
    private val changes = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    private val changeSeq = java.util.concurrent.atomic.AtomicLong()

    /** push token id → {"eid", "pid", "token", "platform", …} as registered. */
    private val pushTokens = ConcurrentHashMap<String, Map<String, Any?>>()

    /** "eid/pid" → current session token. */
    private val sessions = ConcurrentHashMap<String, String>()

    init {
        val file = File(dataDir, "events.json")
        val loaded: List<MutableMap<String, Any?>> =
            json.readValue(file, object : TypeReference<List<MutableMap<String, Any?>>>() {})
        for (event in loaded) {
            events[event["eid"] as String] = event
        }
        http.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, mapOf("error" to (e.message ?: e.javaClass.simpleName)))
            }
        }
    }

    val port: Int
        get() = http.address.port

    val baseUrl: String
        get() = "http://127.0.0.1:$port/"

    fun start(): EventsServer {
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/').split('/').filter { it.isNotEmpty() }
        val method = exchange.requestMethod
        // /api/v1/info
        if (path == listOf("api", "v1", "info") && method == "GET") {
            return reply(exchange, 200, mapOf("node_url" to baseUrl.trimEnd('/'), "events" to events.keys.sorted()))
        }
        if (path.size < 5 || path.subList(0, 3) != listOf("api", "v1", "eid")) {
            return reply(exchange, 404, mapOf("error" to "not found"))
        }
        val eid = path[3]
        val event = events[eid] ?: return reply(exchange, 404, mapOf("error" to "unknown event $eid"))
        val participant = participantOf(event, exchange.requestHeaders.getFirst("X-Auth-Key"))
                ?: return reply(exchange, 401, mapOf("error" to "unauthorized"))
        val pid = participant["pid"] as String
        when {
            // /api/v1/eid/<eid>/renew-session
            path.size == 5 && path[4] == "renew-session" && method == "POST" -> {
                val token = UUID.randomUUID().toString()
                sessions["$eid/$pid"] = token
                reply(exchange, 200, mapOf("eid" to eid, "pid" to pid, "token" to token,
                        "expires_at" to java.time.Instant.now().plusSeconds(3600).toString()))
            }
            // /api/v1/eid/<eid>/data/<name>: the event's documents
            path.size == 6 && path[4] == "data" -> document(exchange, event, path[5])
            // /api/v1/eid/<eid>/push/register: a device's push token for this participant
            path.size == 6 && path[4] == "push" && path[5] == "register" && method == "POST" -> {
                val body: Map<String, Any?> = exchange.requestBody.use {
                    json.readValue(it, object : TypeReference<Map<String, Any?>>() {})
                }
                if ((body["token"] as? String).isNullOrEmpty()) return reply(exchange, 400, mapOf("error" to "token missing"))
                val id = pushTokens.entries.firstOrNull { (_, v) -> v["eid"] == eid && v["pid"] == pid && v["token"] == body["token"] }?.key
                        ?: UUID.randomUUID().toString()
                pushTokens[id] = body + mapOf("eid" to eid, "pid" to pid)
                reply(exchange, 200, mapOf("push_token_id" to id))
            }
            // /api/v1/eid/<eid>/push/<push token id>: the token unregistered
            path.size == 6 && path[4] == "push" && method == "DELETE" -> {
                val held = pushTokens[path[5]]
                if (held == null || held["eid"] != eid || held["pid"] != pid) reply(exchange, 404, mapOf("error" to "no push token ${path[5]}"))
                else { pushTokens.remove(path[5]); reply(exchange, 200, mapOf("deleted" to path[5])) }
            }
            // /api/v1/eid/<eid>/changes?since=<seq>: document changes after a change number
            path.size == 5 && path[4] == "changes" && method == "GET" -> {
                val since = query(exchange)["since"]?.toLongOrNull() ?: 0L
                val log = changes[eid].orEmpty()
                synchronized(log) {
                    reply(exchange, 200, mapOf("changes" to log.filter { (it["seq"] as Long) > since },
                            "last" to (log.lastOrNull()?.get("seq") ?: since)))
                }
            }
            else -> reply(exchange, 404, mapOf("error" to "not found"))
        }
    }

    private fun document(exchange: HttpExchange, event: MutableMap<String, Any?>, name: String) {
        @Suppress("UNCHECKED_CAST")
        val documents = event.getOrPut("documents") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
        synchronized(documents) {
            when (exchange.requestMethod) {
                "GET" -> if (documents.containsKey(name)) reply(exchange, 200, documents[name])
                         else reply(exchange, 404, mapOf("error" to "no document $name"))
                "POST", "PUT" -> {
                    val body: Any? = exchange.requestBody.use { json.readValue(it, Any::class.java) }
                    if (body == null) return reply(exchange, 400, mapOf("error" to "empty body"))
                    val created = !documents.containsKey(name)
                    documents[name] = body
                    recordChange(event["eid"] as String, name, body)
                    reply(exchange, if (created) 201 else 200, body)
                }
                "DELETE" -> if (documents.remove(name) != null) {
                                recordChange(event["eid"] as String, name, null)
                                reply(exchange, 200, mapOf("deleted" to name))
                            }
                            else reply(exchange, 404, mapOf("error" to "no document $name"))
                else -> reply(exchange, 405, mapOf("error" to "method not allowed"))
            }
        }
    }

    private fun recordChange(eid: String, name: String, body: Any?) {
        val log = changes.getOrPut(eid) { ArrayList() }
        synchronized(log) {
            log.add(mapOf("seq" to changeSeq.incrementAndGet(), "_id" to name, "fp_type" to (body as? Map<*, *>)?.get("fp_type")))
        }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
            (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
                val (k, v) = it.split('=', limit = 2)
                java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
            }

    @Suppress("UNCHECKED_CAST")
    private fun participantOf(event: Map<String, Any?>, authKey: String?): Map<String, Any?>? {
        if (authKey.isNullOrEmpty()) return null
        val participants = event["participants"] as? List<Map<String, Any?>> ?: return null
        return participants.firstOrNull { it["auth_key"] == authKey }
    }

    private fun reply(exchange: HttpExchange, status: Int, body: Any?) {
        val bytes = json.writeValueAsBytes(body)
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 8080
            val dataDir = File(args.getOrNull(1) ?: "stubs/server/data")
            val server = EventsServer(dataDir, port).start()
            println("events server stand-in on ${server.baseUrl} with data from ${dataDir.absolutePath}")
        }
    }
}
