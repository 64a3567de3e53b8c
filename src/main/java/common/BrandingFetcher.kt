/*
 * Fetches a branding configuration over HTTP on the IO dispatcher and parses the JSON body into a
 * string-keyed map. fetchBranding runs the request, hands the body parser to handleResponse and
 * wraps the outcome in a NetworkResult.
 */
package common

import app.AccountApi as BaseRepository
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import okhttp3.ResponseBody

class BrandingFetcher(private val branding: String) : BaseRepository() {

    suspend fun fetchBranding(): NetworkResult<Map<String, Any>> = withContext(Dispatchers.IO) {
        // Declared outside the try so the catch can still report a status code; it stays null if
        // execute itself threw.
        var response: Response? = null
        try {
            val url = brandingUrl(branding)
            val request = BrandingRequest(url)
            response = request.execute()
            NetworkResult.Success(handleResponse(response, { responseBody -> parseTrTreeBrandingResponse(responseBody) }))
        } catch (throwable: Throwable) {
            NetworkResult.Error(throwable, response?.code)
        }
    }

    fun parseTrTreeBrandingResponse(responseBody: ResponseBody): Map<String, Any> {
        val objectMapper = ObjectMapperFactory.getObjectMapper()

        return objectMapper.readValue(responseBody.byteStream(), MapTypeReference())
    }

    /**
     * Keeps the generic map type at runtime so Jackson can deserialize into Map<String, Any>.
     */
    class MapTypeReference : TypeReference<Map<String, Any>>()
}
