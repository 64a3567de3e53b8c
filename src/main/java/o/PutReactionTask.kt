package o

import core.EventRepository

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The class PutReactionTask is used to send a put request.
 *
 * @param mapper the mapper object used to perform the API call.
 * @param encodeValue whether [value] is encoded before the call.
 * @param value the path passed to the API call.
 * @param params the parameters of the API call, in the form of a Map.
 */
class PutReactionTask(
    private val mapper: EventRepository,
    private val encodeValue: Boolean,
    private val value: String,
    private val params: Map<String, Any>,
) {
    suspend fun execute(): NetworkResult<Any> = try {
        // When encodeValue is false the value is sent as given; encode runs inside the try, so its
        // failures also return an Error.
        val encodedValue = if (encodeValue) EventRepository.encode(value) else value
        mapper.apiService.put(encodedValue, params).run {
            if (isSuccessful) NetworkResult.Success(body()!!)
            else NetworkResult.Error(IOException(errorBody()?.string()), this.raw().code)
        }
    } catch (iox: CancellationException) {
        throw iox
    } catch (iox: Exception) {
        NetworkResult.Error(iox)
    }
}
