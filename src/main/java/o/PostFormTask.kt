package o

import core.EventRepository

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class PostFormTask(
    private val mapper: EventRepository,
    private val path: String,
    private val fields: Map<String, Any>,
) {
    suspend fun execute(): NetworkResult<Any> = try {
        mapper.apiService.postForm(path, fields).run {
            if (isSuccessful) NetworkResult.Success(body()!!)
            else NetworkResult.Error(IOException(errorBody()?.string()), this.raw().code)
        }
    } catch (iox: CancellationException) {
        throw iox
    } catch (iox: Exception) {
        // Any other exception, including a null success body, becomes an Error without a status code.
        NetworkResult.Error(iox)
    }
}
