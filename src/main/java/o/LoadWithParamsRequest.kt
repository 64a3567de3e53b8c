/*
 * Calls the load endpoint with a path plus a string map of parameters and wraps the outcome in a
 * NetworkResult.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class LoadWithParamsRequest(private val repository: DataRepository, private val path: String, private val params: Map<String, String>) {

    suspend operator fun invoke(): NetworkResult<*> {
        return try {
            val response = repository.apiService.load(path, params)
            if (response.isSuccessful) {
                // A successful response with a null body throws here, so the caller gets Error,
                // not Success.
                val body = response.body()!!
                NetworkResult.Success(body)
            } else {
                // Failed HTTP responses keep the error text and the status code.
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
