/*
 * Sends a string map of parameters to the given path through the send endpoint and reports the
 * outcome as a NetworkResult.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class SendRequest (private val repository: DataRepository, private val path: String, private val params: Map<String, String>) {

    suspend operator fun invoke(): NetworkResult<*> {
        return try {
            val response = repository.apiService.send(path, params)
            if (response.isSuccessful) {
                // A null body on success throws here and is turned into Error below.
                val body = response.body()!!
                NetworkResult.Success(body)
            } else {
                // HTTP failures carry the error text and status code to the caller.
                val errorBody = response.errorBody()?.string()
                NetworkResult.Error(IOException(errorBody), response.raw().code)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }
}
