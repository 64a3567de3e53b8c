/*
 * Performs the network call behind an intercepted WebView request and picks the operation from its
 * HTTP method. GET and any unlisted method fetch the URL with the request's query params. POST
 * either uploads a photo as multipart form data or posts a form, and PUT puts a form.
 * Serializer-based calls run inside the serializer's coroutine context, while the photo upload
 * makes a blocking OkHttp call in the caller's context.
 */
package o

import android.view.View
import android.webkit.WebResourceRequest
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

internal class WebRequestDeferredResult(
    private val request: WebResourceRequest,
    private val helper: WebHelper,
    private val url: String,
    private val params: WebHelper.RequestInfo?,
    private val holder: WebHelper.Holder
) {

    suspend fun fetch(): NetworkResult? = when (request.method) {
        "GET" -> fetchWithParams()
        "POST" -> {
            // POST needs request info for its body and params; when that info is missing, fetch
            // returns null instead of a result.
            val headers = params ?: return null

            if (request.url.lastPathSegment == "upload-photo") {
                uploadPhoto()
            } else {
                val serializer = WebHelper.serializerFor(helper)
                withContext(serializer.context) {
                    serializer.postForm(url, headers.body, headers.params)
                }
            }
        }
        "PUT" -> {
            // The session is reset before the PUT is sent, even when params is null and fetch then
            // returns null.
            if (WebHelper.stateOf(holder.helper).event?.let { url.contains(it.eid) } == true) {
                // the request targets the currently loaded event
                WebHelper.resetSession(holder.helper).finish()
            }

            val headers = params ?: return null
            val rest = WebHelper.serializerFor(helper)
            withContext(rest.context) {
                rest.putForm(url, headers.body, headers.params)
            }
        }
        else -> fetchWithParams()
    }

    private suspend fun fetchWithParams(): NetworkResult? {
        val serializer = WebHelper.serializerFor(helper)
        // Missing request info gives an empty parameter map, so the GET still goes ahead.
        val params = params?.params.orEmpty()
        return withContext(serializer.context) {
            serializer.fetchWith(url, params)
        }
    }

    private fun uploadPhoto(): NetworkResult {
        val activity = (holder.helper as View).activityFor
        // Only the first selected URI is used; it is resolved to a file path and sent as the JPEG
        // form part named photo.
        val arg = activity?.selectedUris?.get(0)

        val context = AppContextHolder.context()
        val photo = UriPathResolver.resolve(context, arg!!)
        val file = File(photo)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("photo", file.name, file.asRequestBody("image/jpeg".toMediaType())).build()
        val httpRequest = Request.Builder().url(url).post(body).build()
        val response = ServiceProvider.client().newCall(httpRequest).execute()

        // On success the body is passed on unread, for the caller to consume. On failure the
        // response is closed, and its HTTP code is kept in the error.
        return if (response.isSuccessful) {
            NetworkResult.Success(response.body!!)
        } else {
            response.close()
            NetworkResult.Error(IOException("Error while trying to upload the profile image"), response.code)
        }
    }
}
