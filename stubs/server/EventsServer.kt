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

    /** Accounts, invitations and passwords (AccountService.kt). */
    val accounts = AccountService(dataDir, json)

    /** Legal requirements, legal documents and brandings (LegalService.kt). */
    private val legal = LegalService(dataDir, json)

    /** The PDF files that events' document navs link to (FileService.kt). */
    private val files = FileService(dataDir)

    /** Live streams, their questions, viewers and claps (LiveStreamService.kt). */
    private val liveStreams = LiveStreamService(dataDir, json) { events.containsKey(it) }

    /** Conversations, their messages and the participant search (ChatService.kt). */
    private val chats = ChatService(dataDir, json) { eid, key -> events[eid]?.let { participantOf(it, key)?.get("pid") as String? } }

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
        if (accounts.handle(exchange, path) { status, body -> reply(exchange, status, body) }) return
        if (legal.handle(exchange, path) { status, body -> reply(exchange, status, body) }) return
        if (files.handle(exchange, path) { status, body -> reply(exchange, status, body) }) return
        if (liveStreams.handle(exchange, path) { status, body -> reply(exchange, status, body) }) return
        if (chats.handle(exchange, path) { status, body -> reply(exchange, status, body) }) return
        // /invitations {invitationToken}: the events whose participants carry the token's account e-mail
        if (path == listOf("invitations") && method == "POST") {
            return invitations(exchange)
        }
        // /third-party/<brand> {a third-party login page's form}: the invitations of the account those fields name
        if (path.size == 2 && path[0] == "third-party" && method == "POST") {
            return thirdParty(exchange)
        }
        // /codes/<code>: the node and event id of an activation code (any case)
        if (path.size == 2 && path[0] == "codes" && method == "GET") {
            val event = events.values.firstOrNull { (it["code"] as? String)?.equals(path[1], ignoreCase = true) == true }
                ?: return reply(exchange, 404, mapOf("error" to "unknown activation code"))
            return reply(exchange, 200, mapOf("nodeUrl" to baseUrl.trimEnd('/'), "eventId" to event["eid"]))
        }
        // /events/activate {code, language, …, invitationToken?}: installs the event with that activation code
        if (path == listOf("events", "activate") && method == "POST") {
            return activate(exchange)
        }
        // <event's analytics_endpoint>?platform=…&env=…: a tracked event, or {"events": […]} stored offline before
        if (path.size == 2 && path[0] == "analytics" && method == "POST") {
            return analytics(exchange, path[1])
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
                reply(exchange, 200, mapOf("eid" to eid, "pid" to pid, "token" to UUID.randomUUID().toString(),
                        "expires_at" to java.time.Instant.now().plusSeconds(3600).toString()))
            }
            // /api/v1/eid/<eid>/data/<name>: the event's documents
            path.size == 6 && path[4] == "data" -> document(exchange, event, path[5])
            // /api/v1/eid/<eid>/changes?since=<n>: the event's document changes after change number n
            path.size == 5 && path[4] == "changes" && method == "GET" -> changes(exchange, event)
            // /api/v1/eid/<eid>/logs {lines}: the participant's app log lines (AppLoggerImpl.publish)
            path.size == 5 && path[4] == "logs" && method == "POST" -> logs(exchange, event, pid)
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
                    recordChange(event, name, body)
                    reply(exchange, if (created) 201 else 200, body)
                }
                "DELETE" -> if (documents.remove(name) != null) reply(exchange, 200, mapOf("deleted" to name))
                            else reply(exchange, 404, mapOf("error" to "no document $name"))
                else -> reply(exchange, 405, mapOf("error" to "method not allowed"))
            }
        }
    }

    /** Appends a change of document [id] to the event's change log (called under the documents' lock). */
    @Suppress("UNCHECKED_CAST")
    private fun recordChange(event: MutableMap<String, Any?>, id: String, document: Any?) {
        val log = event.getOrPut("changes") { ArrayList<Map<String, Any?>>() } as MutableList<Map<String, Any?>>
        log.add(mapOf("seq" to log.size + 1L, "_id" to id, "fp_type" to (document as? Map<*, *>)?.get("fp_type")))
    }

    /** The changes numbered above the query's `since`, and the highest number. */
    @Suppress("UNCHECKED_CAST")
    private fun changes(exchange: HttpExchange, event: MutableMap<String, Any?>) {
        val since = exchange.requestURI.query.orEmpty().split('&').firstOrNull { it.startsWith("since=") }
                ?.substringAfter('=')?.toLongOrNull() ?: 0L
        val documents = event.getOrPut("documents") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
        val log = synchronized(documents) { (event["changes"] as? List<Map<String, Any?>>).orEmpty().toList() }
        reply(exchange, 200, mapOf("changes" to log.filter { (it["seq"] as Long) > since }, "last" to log.size.toLong()))
    }

    /**
     * The event whose code is the posted one (any case). An invitation token of an invited account gets that
     * account's participant; otherwise a new participant with a new auth key joins the event.
     */
    @Suppress("UNCHECKED_CAST")
    private fun activate(exchange: HttpExchange) {
        val body: Map<String, Any?> = exchange.requestBody.use { input ->
            val bytes = input.readBytes()
            if (bytes.isEmpty()) emptyMap() else json.readValue(bytes, object : TypeReference<Map<String, Any?>>() {})
        }
        val code = body["code"]?.toString().orEmpty()
        val event = events.values.firstOrNull { (it["code"] as? String)?.equals(code, ignoreCase = true) == true }
                ?: return reply(exchange, 404, mapOf("error" to "unknown activation code"))
        val email = accounts.emailOf(body["invitationToken"]?.toString().orEmpty())
        val participant = synchronized(event) {
            val participants = (event["participants"] as? List<Map<String, Any?>>).orEmpty().toMutableList()
            participants.firstOrNull { email != null && (it["email"] as? String)?.equals(email, ignoreCase = true) == true }
                ?: mapOf("pid" to "p" + UUID.randomUUID().toString().take(8), "auth_key" to UUID.randomUUID().toString(),
                        "email" to email).also {
                    participants.add(it)
                    event["participants"] = participants
                }
        }
        val eid = event["eid"] as String
        val pid = participant["pid"] as String
        reply(exchange, 200, mapOf("eid" to eid, "pid" to pid, "appEIDPID" to "$eid-$pid", "actCode" to event["code"],
                "authKey" to participant["auth_key"], "nodeUrl" to baseUrl.trimEnd('/'), "isInvitation" to (email != null),
                "languages" to listOf(body["language"]?.toString() ?: "en"), "eventDescription" to mapOf("name" to event["name"]),
                "analyticsEndpoint" to event["analytics_endpoint"]))
    }

    /** Appends the posted analytics events to the event's list (its `analytics`). */
    @Suppress("UNCHECKED_CAST")
    private fun analytics(exchange: HttpExchange, eid: String) {
        val event = events[eid] ?: return reply(exchange, 404, mapOf("error" to "unknown event $eid"))
        val body: Map<String, Any?> = exchange.requestBody.use { json.readValue(it, object : TypeReference<Map<String, Any?>>() {}) }
        val posted = body["events"] as? List<Map<String, Any?>> ?: listOf(body)
        val stored = synchronized(event) {
            (event.getOrPut("analytics") { mutableListOf<Map<String, Any?>>() } as MutableList<Map<String, Any?>>).apply { addAll(posted) }.size
        }
        reply(exchange, 200, mapOf("received" to posted.size, "stored" to stored))
    }

    /** Appends the posted app log lines to the event's `logs`, each with the pid of the participant who sent it. */
    @Suppress("UNCHECKED_CAST")
    private fun logs(exchange: HttpExchange, event: MutableMap<String, Any?>, pid: String) {
        val body: Map<String, Any?> = exchange.requestBody.use { json.readValue(it, object : TypeReference<Map<String, Any?>>() {}) }
        val lines = (body["lines"] as? List<*>)?.map { it.toString() } ?: return reply(exchange, 400, mapOf("error" to "no lines"))
        val stored = synchronized(event) {
            (event.getOrPut("logs") { mutableListOf<Map<String, Any?>>() } as MutableList<Map<String, Any?>>)
                .apply { lines.forEach { add(mapOf("pid" to pid, "line" to it)) } }.size
        }
        reply(exchange, 200, mapOf("received" to lines.size, "stored" to stored))
    }

    /** The app log lines that event [eid] has received, as {pid, line}. */
    @Suppress("UNCHECKED_CAST")
    fun logsOf(eid: String): List<Map<String, Any?>> =
        events[eid]?.let { synchronized(it) { (it["logs"] as? List<Map<String, Any?>>)?.toList() } }.orEmpty()

    /** The analytics events that event [eid] has received. */
    @Suppress("UNCHECKED_CAST")
    fun analyticsOf(eid: String): List<Map<String, Any?>> =
        events[eid]?.let { synchronized(it) { (it["analytics"] as? List<Map<String, Any?>>)?.toList() } }.orEmpty()

    @Suppress("UNCHECKED_CAST")
    private fun invitations(exchange: HttpExchange) {
        val body: Map<String, Any?> = exchange.requestBody.use { input ->
            val bytes = input.readBytes()
            if (bytes.isEmpty()) emptyMap() else json.readValue(bytes, object : TypeReference<Map<String, Any?>>() {})
        }
        val email = accounts.emailOf(body["invitationToken"]?.toString().orEmpty())
                ?: return reply(exchange, 401, mapOf("error" to "unknown invitation token"))
        reply(exchange, 200, mapOf("account" to email, "invitations" to invited(email), "categories" to emptyList<Any>()))
    }

    /** A third-party login: the account whose `third_party` fields all are among the posted ones (else 401), with its invitations. */
    private fun thirdParty(exchange: HttpExchange) {
        val body: Map<String, Any?> = exchange.requestBody.use { json.readValue(it, object : TypeReference<Map<String, Any?>>() {}) }
        val email = accounts.thirdPartyEmail(body) ?: return reply(exchange, 401, mapOf("error" to "unknown member"))
        reply(exchange, 200, mapOf("account_name" to email, "invitations" to invited(email), "categories" to emptyList<Any>()))
    }

    /** The events whose participants carry [email], as invitations {eid, pid, actcode}. */
    @Suppress("UNCHECKED_CAST")
    private fun invited(email: String): List<Map<String, Any?>> =
        events.values.sortedBy { it["eid"] as String }.flatMap { event ->
            (event["participants"] as? List<Map<String, Any?>>).orEmpty()
                .filter { (it["email"] as? String)?.equals(email, ignoreCase = true) == true }
                .map { mapOf("eid" to event["eid"], "pid" to it["pid"], "actcode" to event["code"]) }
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
