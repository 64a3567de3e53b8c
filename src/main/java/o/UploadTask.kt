/*
 * Passes fields and headers to the API service's upload call and wraps the response or any failure
 * in a NetworkResult.
 */
package o

import core.EventRepository

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class UploadTask(
    private val mapper: EventRepository,
    private val path: String,
    private val fields: Map<String, Any>,
    private val headers: Map<String, Any>,
) {
    suspend fun execute(): NetworkResult<Any> = try {
        mapper.apiService.upload(path, fields, headers).run {
            // A non-2xx response becomes an Error holding the error body text and the HTTP status
            // code.
            if (isSuccessful) NetworkResult.Success(body()!!)
            else NetworkResult.Error(IOException(errorBody()?.string()), this.raw().code)
        }
    } catch (iox: CancellationException) {
        throw iox
    } catch (iox: Exception) {
        NetworkResult.Error(iox)
    }
}
