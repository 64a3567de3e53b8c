/*
 * Turns an intercepted WebView request into a WebResourceResponse. It awaits the NetworkResult
 * from WebRequestDeferredResult, reads the whole body as text and picks the response by the body's
 * content subtype. JSON bodies are parsed into a map, which goes to the shared executor's event
 * handler before the text is served. Image subtypes and a missing content type give null. Errors
 * are reported with the URL, label and HTTP code, and also give null.
 */
package o

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.ResponseBody
import o.Logger as ErrorReporter

class WebRequestResponseBuilder(
    private val mimeType: String,
    private val url: String,
    private val label: String,
    private val request: WebResourceRequest,
    private val helper: WebHelper,
    private val params: WebHelper.RequestInfo?,
    private val holder: WebHelper.Holder
) {

    suspend fun build(): WebResourceResponse? {
        // coroutineScope waits for the single async fetch, so the call runs in sequence and any
        // failure in the child propagates out of build.
        val executor = coroutineScope {
            val deferred = async {
                val result = WebRequestDeferredResult(request, helper, url, params, holder).fetch()
                // fetch returns null for POST or PUT without params; build then returns null.
                result
            }
            deferred.await()
        } ?: return null

        return when (executor) {
            is NetworkResult.Success -> {
                val responseEntity: ResponseBody = executor.data as ResponseBody
                // The body stream is read fully here and cannot be read again, so every later
                // branch works from this text.
                val route = responseEntity.byteStream().bufferedReader().use { it.readText() }

                when (responseEntity.contentType()?.subtype) {
                    null -> null
                    "json" -> {
                        val properties =
                            ObjectMapperFactory.getObjectMapper().readValue(route, Map::class.java) as
                                    Map<String, Any>

                        ServiceProvider.executor().handleEvents(
                            properties
                        )
                        streamResponse(route)
                    }
                    "png", "jpeg", "gif", "svg" -> null
                    else -> streamResponse(route)
                }
            }
            is NetworkResult.Error -> {
                ErrorReporter.report(
                    executor.exception,
                    "Unable to process url: \n $url \n $label," +
                            "\n error code: " + executor.httpCode
                )
                null
            }
        }
    }

    /**
     * Always declares the caller-supplied mimeType and UTF-8, whatever the server's content type
     * was. byteInputStream encodes in UTF-8, which matches that declaration.
     */
    private fun streamResponse(route: String): WebResourceResponse =
        WebResourceResponse(mimeType, "UTF-8", route.byteInputStream())
}
