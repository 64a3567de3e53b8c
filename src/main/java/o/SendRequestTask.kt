/*
 * Sends a request through apiService.sendRequest with a caller-given URL, parameters and headers,
 * and reports the reply as a NetworkResult, rethrowing only coroutine cancellation.
 */
package o

import core.EventRepository

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal class SendRequestTask(
    private val mapper: EventRepository,
    private val url: String,
    private val params: Map<String, Any>,
    private val headers: Map<String, Any>
) {

    suspend fun run(): NetworkResult<*> {

        val response = try {
            mapper.apiService.sendRequest(url, params, headers)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // the request could not be sent
            return NetworkResult.Error(e)
        }

        return try {
            if (response.isSuccessful) {

                NetworkResult.Success(response.body()!!)

            } else {
                // A failing status gives an IOException carrying the error body text, or null if
                // there is none, with the raw HTTP code; if reading the body throws, the catch
                // below reports that exception instead.
                NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
            }
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }
}
