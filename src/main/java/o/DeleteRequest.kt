/*
 * Sends a DELETE through mapper.apiService with the given query parameters and wraps the outcome
 * in a NetworkResult.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun deleteRequest(mapper: NoOpSpanEventMapper, url: String, queryParams: Map<String, Any>): NetworkResult<Any> = try {

    val response = mapper.apiService.delete(url, queryParams)
    if (response.isSuccessful) {
        NetworkResult.Success(response.body()!!)
    } else {
        val responseResult = response.errorBody()?.string()
        NetworkResult.Error(IOException(responseResult), response.raw().code)
    }
} catch (e: CancellationException) {
    // Rethrown so coroutine cancellation propagates rather than becoming an Error.
    throw e
} catch (e: Exception) {
    NetworkResult.Error(e)
}
