package o

import app.AppDependencies
import okhttp3.Request
import okhttp3.Response

/** The request for the brand's activation (login) config: a GET of its URL through the app's HTTP client. */
class ActivationService(private val url: String) {

    /** Runs the request on the calling thread; a non-2xx answer is an IOException. */
    fun execute(): Response {
        val response = AppDependencies.okHttpClient.newCall(Request.Builder().url(url).get().build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw java.io.IOException("activation config: HTTP ${response.code}")
        }
        return response
    }
}
