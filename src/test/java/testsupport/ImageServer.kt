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

/** A proxy before [server] that hands each request on only once [release] opens: its images are still on their way until then. */
fun holdingProxy(server: EventsServer, release: java.util.concurrent.CountDownLatch): com.sun.net.httpserver.HttpServer =
    com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
        executor = java.util.concurrent.Executors.newCachedThreadPool()
        createContext("/") { exchange ->
            release.await(10, java.util.concurrent.TimeUnit.SECONDS)
            val answer = java.net.URL(server.baseUrl.trimEnd('/') + exchange.requestURI).readBytes()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }
