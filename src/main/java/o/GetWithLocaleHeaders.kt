/*
 * Performs a GET with no query parameters and two headers, the app branding under the key "scheme"
 * and the default locale's language tag, then maps the response into a NetworkResult.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.util.Locale
import kotlin.collections.emptyMap
import kotlin.collections.mapOf

suspend fun getWithLocaleHeaders(mapper: NoOpSpanEventMapper, url: String): NetworkResult<Any> = try {
    val response = mapper.apiService.get(
        url,
        emptyMap<String, Any>(),
        mapOf(
            "scheme" to AppConfig.instance.clientInfo().branding(),
            "Accept-Language" to Locale.getDefault().toLanguageTag()
        )
    )

    if (response.isSuccessful) {
        NetworkResult.Success(response.body()!!)
    } else {
        // A failed status yields an IOException whose message is the error body text, possibly
        // null, alongside the HTTP code.
        val responseResult = response.errorBody()?.string()
        NetworkResult.Error(IOException(responseResult), response.raw().code)
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    NetworkResult.Error(e)
}
