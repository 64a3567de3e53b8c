package o

import app.AppDependencies
import okhttp3.Interceptor
import okhttp3.Response

class JsonHeadersInterceptor : Interceptor {
    private val jsonType = "application/json"
    private val acceptHeader = "Accept"
    private val contentTypeHeader = "Content-Type"

    /**
     * JSON Accept and Content-Type are added only when the caller set none, so explicit values are
     * kept. User-Agent is always replaced.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()

        // If an accept header wasn't provided, add JSON accept
        if (original.header("Accept") == null) {
            requestBuilder.header(acceptHeader, jsonType)
        }

        // If a content-type header wasn't provided, add JSON content type
        if (original.header("Content-Type") == null) {
            requestBuilder.header(contentTypeHeader, jsonType)
        }

        // Set the User-Agent
        requestBuilder.header("User-Agent", AppDependencies.config().userAgent())

        // Continue the request
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
