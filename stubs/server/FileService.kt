/*
 * Stand-in for the events server's document files (part of the events server stand-in, see EventsServer.kt):
 * the PDFs an event's document navs link to, kept under files/<eid>/ of the data folder.
 *   GET /api/v1/files/<eid>/<name>   → the file's bytes (application/pdf); 404 when the event has no such file
 */
package server

import com.sun.net.httpserver.HttpExchange
import java.io.File

class FileService(dataDir: File) {
    private val root = File(dataDir, "files")

    /** Answers the request when its path is one of this service's; returns false otherwise. */
    fun handle(exchange: HttpExchange, path: List<String>, reply: (Int, Any?) -> Unit): Boolean {
        if (exchange.requestMethod != "GET" || path.size != 5 || path.subList(0, 3) != listOf("api", "v1", "files")) {
            return false
        }
        val file = File(File(root, path[3]), path[4])
        if (path[3].startsWith(".") || path[4].startsWith(".") || !file.isFile) {
            reply(404, mapOf("error" to "no file ${path[4]}"))
            return true
        }
        val bytes = file.readBytes()
        exchange.responseHeaders.set("Content-Type", "application/pdf")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        return true
    }
}
