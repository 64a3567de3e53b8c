/*
 * Builds a GET from the stored address, optional query parameters and the stored headers, then
 * enqueues it on one OkHttp client that every instance shares, so the callback runs
 * asynchronously.
 */
package common

import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.MalformedURLException
import java.nio.charset.CharacterCodingException

/** A GET of one address with the given headers; the answer goes to an OkHttp callback. */
class HttpRequest(private val uri: String, private val headers: Map<String, String>) {

    @Throws(MalformedURLException::class, CharacterCodingException::class)
    fun send(queryParams: Map<String, String>?, callback: Callback) {
        // An address OkHttp cannot parse, such as one without an http or https scheme, throws
        // before anything is sent.
        val url = uri.toHttpUrlOrNull()?.newBuilder() ?: throw MalformedURLException(uri)
        // The builder appends and encodes each parameter; a null map adds none.
        queryParams?.forEach { (name, value) -> url.addQueryParameter(name, value) }
        val request = Request.Builder().url(url.build()).get()
        headers.forEach { (name, value) -> request.header(name, value) }
        client.newCall(request.build()).enqueue(callback)
    }

    companion object {
        private val client = OkHttpClient()
    }
}
