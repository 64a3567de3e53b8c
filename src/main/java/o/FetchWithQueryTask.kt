/*
 * Sends one GET request with query parameters through the repository's API service and turns the
 * response or any failure into a NetworkResult.
 */
package o

import core.EventRepository

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class FetchWithQueryTask(
    private val mapper: EventRepository,
    private val path: String,
    private val query: Map<String, Any>,
) {
    suspend fun execute(): NetworkResult<Any> = try {
        mapper.apiService.getWithQuery(path, query).run {
            if (isSuccessful) NetworkResult.Success(body()!!)
            else NetworkResult.Error(IOException(errorBody()?.string()), this.raw().code)
        }
    } catch (iox: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine stops instead of getting an Error.
        throw iox
    } catch (iox: Exception) {
        NetworkResult.Error(iox)
    }
}
