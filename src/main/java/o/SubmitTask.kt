/*
 * Converts a payload to fields, sends them with headers as a PATCH, and wraps the response or
 * failure in a NetworkResult.
 */
package o

import core.EventRepository

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class SubmitTask(
    private val mapper: EventRepository,
    private val path: String,
    private val payload: Any,
    private val headers: Map<String, Any>,
) {
    suspend fun execute(): NetworkResult<Any> = try {
        // Conversion runs inside the try, so a failure here also becomes an Error without a status
        // code.
        val fields = mapper.toMap(payload)

        mapper.apiService.patch(path, fields, headers).run {
            if (isSuccessful) NetworkResult.Success(body()!!)
            else NetworkResult.Error(IOException(errorBody()?.string()), this.raw().code)
        }
    } catch (iox: CancellationException) {
        throw iox
    } catch (iox: Exception) {
        NetworkResult.Error(iox)
    }
}
