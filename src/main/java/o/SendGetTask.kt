/*
 * Sends a GET to a caller-given URL with the given parameters and maps the reply to a
 * NetworkResult. A good status gives Success with the body, a failing status gives Error with the
 * HTTP code, and a failure to send or read gives Error with the thrown exception.
 */
package o

import core.EventRepository

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal class SendGetTask(
    private val mapper: EventRepository,
    private val url: String,
    private val params: Map<String, Any>
) {

    suspend fun run(): NetworkResult<*> {

        val response = try {
            mapper.apiService.sendGetRequest(url, params)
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
