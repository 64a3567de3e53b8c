/*
 * Stand-in for the events server's legal-document endpoints (part of the events server stand-in, see
 * EventsServer.kt). Each brand's requirements and documents come from legal.json of the data folder:
 *   GET /legal/requirements/<brand>                → {"legal_requirements": [...]} (404 for an unknown brand)
 *   GET /legal/requirements/<brand>/<short code>   → the requirements of that event (404 when it has none)
 *   GET /legal/documents/<brand>/cache-all         → {"links": {url: {language: html}}, "pdf": {language: url}},
 *                                                    with an ETag; 304 when If-None-Match names it
 *   GET /legal/documents/<brand>/event-list        → {"url": ...}
 *   GET /branding/<brand>                          → the brand's branding document (texts, colours), 404 when unknown
 *   GET /activation/<brand>?language=<lang>        → the brand's activation (login) config from activation.json: landing
 *                                                    footers and flags, activation pages, i18n; 404 when unknown
 */
package server

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.security.MessageDigest

class LegalService(dataDir: File, private val json: ObjectMapper) {
    /** brand → {requirements, events: {code: requirements}, documents, event_list_url, branding}. */
    private val brands: Map<String, Map<String, Any?>> =
        File(dataDir, "legal.json").takeIf { it.exists() }?.let {
            json.readValue(it, object : TypeReference<Map<String, Map<String, Any?>>>() {})
        } ?: emptyMap()

    /** brand → its activation config (ActivationInfo's JSON). */
    private val activationConfigs: Map<String, Any?> =
        File(dataDir, "activation.json").takeIf { it.exists() }?.let {
            json.readValue(it, object : TypeReference<Map<String, Any?>>() {})
        } ?: emptyMap()

    /** Answers the request when its path is one of this service's; returns false otherwise. */
    fun handle(exchange: HttpExchange, path: List<String>, reply: (Int, Any?) -> Unit): Boolean {
        if (exchange.requestMethod == "GET" && path.size == 2 && path[0] == "activation") {
            val config = activationConfigs[path[1]]
            if (config == null) reply(404, mapOf("error" to "unknown brand")) else reply(200, config)
            return true
        }
        if (exchange.requestMethod == "GET" && path.size == 2 && path[0] == "branding") {
            val branding = brands[path[1]]?.get("branding")
            if (branding == null) reply(404, mapOf("error" to "unknown brand")) else reply(200, branding)
            return true
        }
        if (exchange.requestMethod != "GET" || path.size < 3 || path[0] != "legal") return false
        val brand = brands[path[2]]
        when {
            path[1] == "requirements" && path.size == 3 ->
                if (brand == null) reply(404, mapOf("error" to "unknown brand"))
                else reply(200, mapOf("legal_requirements" to (brand["requirements"] ?: emptyList<Any>())))
            path[1] == "requirements" && path.size == 4 -> {
                @Suppress("UNCHECKED_CAST")
                val events = brand?.get("events") as? Map<String, Any?>
                val requirements = events?.get(path[3].uppercase())
                if (requirements == null) reply(404, mapOf("error" to "no requirements"))
                else reply(200, mapOf("legal_requirements" to requirements))
            }
            path[1] == "documents" && path.size == 4 && path[3] == "cache-all" -> {
                val documents = brand?.get("documents")
                val etag = documents?.let {
                    "\"" + MessageDigest.getInstance("SHA-1").digest(json.writeValueAsBytes(it))
                        .joinToString("") { byte -> "%02x".format(byte) } + "\""
                }
                when {
                    documents == null -> reply(404, mapOf("error" to "unknown brand"))
                    exchange.requestHeaders.getFirst("If-None-Match") == etag -> {
                        exchange.responseHeaders.set("ETag", etag)
                        exchange.sendResponseHeaders(304, -1)
                        exchange.close()
                    }
                    else -> {
                        exchange.responseHeaders.set("ETag", etag)
                        reply(200, documents)
                    }
                }
            }
            path[1] == "documents" && path.size == 4 && path[3] == "event-list" ->
                if (brand == null) reply(404, mapOf("error" to "unknown brand"))
                else reply(200, mapOf("url" to brand["event_list_url"]))
            else -> return false
        }
        return true
    }
}
