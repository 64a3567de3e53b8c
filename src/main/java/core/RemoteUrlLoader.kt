package core

import com.prirero.android.utils.ObjectMapperFactory
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** One server endpoint: builds the JSON requests sent to it; [execute] runs a request. */
class RemoteUrlLoader(val baseUrl: String) {
    val headers: Headers = Headers.Builder()
        .add("Accept", "application/json")
        .build()

    /** A POST of [body] as a JSON object to the endpoint. */
    fun createRequest(body: Map<String, Any?>): Request {
        val json = ObjectMapperFactory.getObjectMapper().writeValueAsString(body)
        return Request.Builder()
            .url(baseUrl)
            .headers(headers)
            .post(json.toRequestBody(JSON))
            .build()
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val client = OkHttpClient()

        @JvmStatic
        fun execute(request: Request): Response = client.newCall(request).execute()
    }
}
