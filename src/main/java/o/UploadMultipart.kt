/*
 * Uploads one multipart file part with a description list through apiService.upload and maps the
 * reply into a NetworkResult.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MultipartBody

suspend fun uploadMultipart(
    mapper: NoOpSpanEventMapper,
    url: String,
    file: MultipartBody.Part,
    description: List<Any>,
): NetworkResult<Any> = try {
    val response =
        mapper.apiService.upload(
            url, file, description
        )
    if (response.isSuccessful) {
        NetworkResult.Success(response.body()!!)
    } else {
        val responseResult = response.errorBody()?.string()
        NetworkResult.Error(IOException(responseResult), response.raw().code)
    }
} catch (e: CancellationException) {
    // Caught before the general clause, which would otherwise absorb it, since
    // CancellationException is an Exception.
    throw e
} catch (e: Exception) {
    NetworkResult.Error(e)
}
