package testsupport

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import java.io.File
import org.robolectric.RuntimeEnvironment
import server.EventsServer

/** A server stand-in whose event files also hold an 8x8 image at files/expo2024/[name] (Glide torn down first: it keeps the application of an earlier test). */
fun serverWithImage(name: String): EventsServer {
    Glide.tearDown()
    val data = File(RuntimeEnvironment.getApplication().cacheDir, "server")
    File("stubs/server/data").copyRecursively(data)
    File(data, "files/expo2024/$name").outputStream().use {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    return EventsServer(data).start()
}

/**
 * A proxy before the stand-in [server]: each request is answered by the stand-in at once, but the first [method] request whose path ends
 * with [path] is handed on only when [release] opens; [held] counts those requests, [headers] takes each GET's JSON headers.
 */
fun holdingProxy(server: EventsServer, path: String, release: java.util.concurrent.CountDownLatch, held: java.util.concurrent.atomic.AtomicInteger,
                 headers: MutableCollection<List<String?>> = java.util.concurrent.ConcurrentLinkedQueue(), method: String = "GET"): com.sun.net.httpserver.HttpServer {
    val proxy = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
    proxy.executor = java.util.concurrent.Executors.newCachedThreadPool()
    proxy.createContext("/") { exchange ->
        val call = java.net.URL(server.baseUrl.trimEnd('/') + exchange.requestURI).openConnection() as java.net.HttpURLConnection
        call.requestMethod = exchange.requestMethod
        if (exchange.requestMethod == "GET") headers += listOf("Accept", "Content-Type", "User-Agent").map { exchange.requestHeaders.getFirst(it) }
        exchange.requestHeaders.forEach { (name, values) -> if (!name.equals("Host", true)) call.setRequestProperty(name, values.first()) }
        val body = exchange.requestBody.readBytes()
        if (body.isNotEmpty()) call.apply { doOutput = true }.outputStream.use { it.write(body) }
        val answer = (if (call.responseCode < 400) call.inputStream else call.errorStream).use { it.readBytes() }
        if (exchange.requestMethod == method && exchange.requestURI.path.endsWith(path) && held.incrementAndGet() == 1) release.await(10, java.util.concurrent.TimeUnit.SECONDS)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(call.responseCode, answer.size.toLong())
        exchange.responseBody.use { it.write(answer) }
    }
    return proxy.apply { start() }
}
