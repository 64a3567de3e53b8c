package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

// Any exception but cancellation, including a missing body on success, is turned into an Error result.
suspend fun NoOpSpanEventMapper.fetchResult(
    url: String,
    headers: Map<String, String>,
): NetworkResult<Any> {
    return try {
        val response = apiService.fetch(url, headers)
        if (response.isSuccessful) {
            NetworkResult.Success(response.body()!!)
        } else {
            // A failed status keeps its HTTP code; the error body text, possibly null, becomes the
            // message.
            NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Thrown errors carry no status code.
        NetworkResult.Error(e)
    }
}
