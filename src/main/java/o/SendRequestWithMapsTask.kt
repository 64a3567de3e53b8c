/*
 * Sends a request through apiService.sendRequestWithMaps with a caller-given URL and optional
 * parameter and header maps, and returns a NetworkResult in the same way as the other task
 * classes.
 */
package o

import core.EventRepository

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.collections.emptyMap

internal class SendRequestWithMapsTask(
    private val mapper: EventRepository,
    private val url: String,
    private val params: Map<String, Any>?,
    private val headers: Map<String, Any?>?
) {

    suspend fun run(): NetworkResult<*> {

        val response = try {
            // A null parameter map becomes an empty one, so the request is still sent with no
            // parameters; headers, null or not, are passed on as given.
            val requestParams: Map<String, Any> = params ?: emptyMap()

            mapper.apiService.sendRequestWithMaps(url, requestParams, headers)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return NetworkResult.Error(e)
        }

        return try {
            if (response.isSuccessful) {

                NetworkResult.Success(response.body()!!)

            } else {
                NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
            }
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }
}
