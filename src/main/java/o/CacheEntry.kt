/*
 * Holds the metadata of a cached HTTP response: when the request was sent, when the response
 * arrived, whether TLS was used, and the response headers. An entry is built either from a live
 * Response or by reading newline-separated lines from a LineSource. read writes the same fields to
 * a LineSink in the order the line-reading constructor consumes them.
 */
package o

import java.io.IOException
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response

class CacheEntry {
    internal val sentRequestAtMillis: Long
    internal val receivedResponseAtMillis: Long
    internal val isTls: Boolean
    @JvmField
    val headers: Headers
    /**
     * Parsed from the headers on first access; NONE mode computes it without any locking.
     */
    internal val cacheControl: Lazy<CacheControl> = lazy(LazyThreadSafetyMode.NONE) {
        CacheControl.parse(headers)
    }
    @JvmField
    val contentType: Lazy<MediaType?> = lazy(LazyThreadSafetyMode.NONE) {
        headers["Content-Type"]?.toMediaTypeOrNull()
    }

    // Reads lines: sent time, received time, TLS flag, header count, then one line per header.
    constructor(source: LineSource) {
        sentRequestAtMillis = source.nextLine().toLong()
        receivedResponseAtMillis = source.nextLine().toLong()
        // Any positive number counts as TLS; read writes only 1 or 0.
        isTls = source.nextLine().toInt() > 0
        val responseHeadersBuilder = Headers.Builder()
        val headerLineCount = source.nextLine().toInt()
        repeat(headerLineCount) {
            addHeaderLine(responseHeadersBuilder, source.nextLine())
        }
        headers = responseHeadersBuilder.build()
    }

    constructor(response: Response) {
        sentRequestAtMillis = response.sentRequestAtMillis
        receivedResponseAtMillis = response.receivedResponseAtMillis
        // The response counts as TLS exactly when it carries a handshake.
        isTls = response.handshake != null
        headers = response.headers
    }

    @Throws(IOException::class)
    fun read(sink: LineSink) {
        sink.run {
            writeDecimalLong(sentRequestAtMillis).writeByte('\n'.code)
            writeDecimalLong(receivedResponseAtMillis).writeByte('\n'.code)
            writeDecimalLong(if (isTls) 1L else 0L).writeByte('\n'.code)
            writeDecimalLong(headers.size.toLong()).writeByte('\n'.code)
            // Each header becomes one "name: value" line, and the header count written just before
            // tells a reader how many such lines follow.
            for (i in 0 until headers.size) {
                writeUtf8(headers.name(i))
                    .writeUtf8(": ")
                    .writeUtf8(headers.value(i))
                    .writeByte('\n'.code)
            }
        }
    }

}
