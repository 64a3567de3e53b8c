package testsupport

import server.EventsServer
import java.io.File

/**
 * One server stand-in for the activation tests: the account endpoints are fixed when app.AccountApi is first
 * used, and Robolectric keeps that class loaded across test classes, so every test must reach the same server.
 */
object ActivationServer {
    /** The URL that the last use() set: a test class in another Robolectric sandbox finds it and points its app at its own. */
    const val SET_URL = "prirero.activationServer"

    private val server by lazy { EventsServer(File("stubs/server/data")).start() }

    /** The server, with the app's base URL pointing at it. */
    fun use(): EventsServer {
        System.setProperty("prirero.baseUrl", server.baseUrl)
        System.setProperty(SET_URL, server.baseUrl)
        return server
    }
}
