/*
 * Sends a PATCH with the caller's body plus four client-identifying query parameters taken from
 * AppConfig and DeviceInfo, and reports the response as a NetworkResult.
 */
package o

import com.prirero.android.models.result.NetworkResult
import common.DeviceInfo
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.collections.mapOf

suspend fun patchWithBranding(mapper: NoOpSpanEventMapper, url: String, body: Map<String, Any>): NetworkResult<Any> = try {
    // Rebuilt on every call, so the current branding, scheme, language and device id are sent each
    // time; an exception while reading them ends as an Error below.
    val queryParams = mapOf(
        "branding" to AppConfig.instance.clientInfo().branding(),
        "scheme" to AppConfig.instance.clientInfo().scheme(),
        "language" to DeviceInfo.getLanguageCode(),
        "deviceId" to AppConfig.instance.clientInfo().deviceId()
    )

    val response = mapper.apiService.patch(
        url,
        body,
        queryParams
    )

    if (response.isSuccessful) {
        NetworkResult.Success(response.body()!!)
    } else {
        val responseResult = response.errorBody()?.string()
        NetworkResult.Error(IOException(responseResult), response.raw().code)
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    NetworkResult.Error(e)
}
