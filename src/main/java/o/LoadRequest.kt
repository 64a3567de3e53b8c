/*
 * Calls the load endpoint for one path and wraps the outcome in a NetworkResult instead of
 * throwing.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class LoadRequest(private val repository: DataRepository, private val path: String) {

    suspend operator fun invoke(): NetworkResult<*> {
        return try {
            val response = repository.apiService.load(path)
            if (response.isSuccessful) {
                // A successful response with a null body throws here and becomes an Error below.
                val body = response.body()!!
                NetworkResult.Success(body)
            } else {
                // HTTP failures keep the error text and status code.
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
