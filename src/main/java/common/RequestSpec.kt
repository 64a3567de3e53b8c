package common

import app.AppDependencies
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * A request to [url] with [headers]; its body's media type is the Content-Type header's, JSON
 * without one.
 */
class RequestSpec(url: String?, headers: Map<String, String>?) {
    @JvmField
    val url: String = url ?: ""

    @JvmField
    val headers: Headers = (headers ?: emptyMap()).toHeaders()

    @JvmField
    val mediaType: MediaType = this.headers["Content-Type"]?.toMediaTypeOrNull() ?: "application/json".toMediaType()

    /** Posts [body] with the shared HTTP client and returns the response (blocking). */
    fun post(body: ByteArray): Response =
        AppDependencies.okHttpClient.newCall(
            Request.Builder().url(url).post(body.toRequestBody(mediaType)).headers(headers).build()
        ).execute()
}
