/*
 * Checks that HttpReachabilityChecker reuses one HTTP connection over two checks, using a JDK
 * HttpServer on a loopback port that records the client port of each request.
 */
package app

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HttpReachabilityCheckerTest {

    /** Each check closes its response, so a second check goes over the same connection. */
    @Test
    fun aSecondCheckReusesTheFirstChecksConnection() {
        val ports = java.util.concurrent.ConcurrentLinkedQueue<Int>()
        // Port 0 lets the system pick a free port, read back later through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            ports += exchange.remoteAddress.port
            // The length 2 matches the two bytes of "ok", so the response has a fixed length and
            // ends cleanly.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("ok".toByteArray()) }
        }
        server.start()
        try {
            val checker = HttpReachabilityChecker()
            val results = mutableListOf<Boolean>()
            repeat(2) {
                checker.check("http://127.0.0.1:${server.address.port}/", object : ReachabilityChecker.Listener {
                    override fun onSuccess() { results += true }
                    override fun onFailure() { results += false }
                })
                val end = System.currentTimeMillis() + 5000
                // Each round waits up to 5 seconds, idling the main looper in 20 ms steps; for
                // round it = 1, the loop stops once results holds 2 entries.
                while (results.size <= it && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            }
            assertEquals(listOf(true, true), results)
            // A single client port over both requests means both checks used the same connection.
            assertEquals(1, ports.toSet().size)
        } finally {
            server.stop(0)
        }
    }
}
