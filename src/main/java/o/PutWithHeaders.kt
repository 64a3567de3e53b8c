/*
 * Sends a PUT with the given body and headers and converts the response to a NetworkResult.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun putWithHeaders(
    mapper: NoOpSpanEventMapper,
    url: String,
    description: Map<String, Any>,
    headers: Map<String, Any>,
): NetworkResult<Any> = try {
    val response =
        mapper.apiService.put(
            url, description, headers
        )
    if (response.isSuccessful) {
        // A successful response with a null body throws at !!, and the Exception clause below
        // turns that into NetworkResult.Error.
        NetworkResult.Success(response.body()!!)
    } else {
        val responseResult = response.errorBody()?.string()
        NetworkResult.Error(IOException(responseResult), response.raw().code)
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    NetworkResult.Error(e)
}
