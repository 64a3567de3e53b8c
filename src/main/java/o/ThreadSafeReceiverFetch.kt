/*
 * Runs one JSON POST for a ThreadSafeReceiver and reports it through a LiveData scope. run builds
 * device headers, resolves the URL through the receiver, and merges the caller's fields with the
 * local IP into the body. It emits Loading, then switches to the receiver's dispatcher to post.
 * handleResponse parses the body with onResult, and any throwable becomes an Error.
 */
package o

import androidx.lifecycle.LiveDataScope
import app.App
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import common.DeviceInfo
import common.NetworkInfo
import common.RequestSpec as ApiRequest
import kotlinx.coroutines.withContext
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Emits loading, then the parsed result or the error of a single request.
 */
class ThreadSafeReceiverFetch(
    private val receiver: ThreadSafeReceiver,
    private val ip: String,
    private val branding: String,
    private val extra: Map<String, String>,
    private val onResult: (ResponseBody) -> Any?
) {

    suspend fun run(sink: LiveDataScope<NetworkResult<Any?>>) {
        val headers: MutableMap<String, String> = mutableMapOf(
            "Accept" to "application/json",
            "Content-Type" to "application/json",
            "branding" to branding,
            "scheme" to App.instance.scheme(),
            "language" to DeviceInfo.getLanguageCode(),
            "deviceId" to DeviceInfo.deviceId(App.appContext())
        )
        val normalizedUrl = receiver.normalizeUrl(ip)
        val request = ApiRequest(
            normalizedUrl,
            headers
        )
        val bodyMap: MutableMap<String, String> = mutableMapOf(
            "localip" to NetworkInfo.getIpAddress()
        )

        sink.emit(NetworkResult.Loading)
        withContext(receiver.dispatcher()) {
            var response: Response? = null
            try {
                // In the map sum, bodyMap's entry overrides any "localip" key the caller put in
                // extra.
                response = request.post(ObjectMapperFactory.mapper().writeValueAsBytes(extra + bodyMap))
                sink.emit(NetworkResult.Success(receiver.handleResponse(response, onResult)))
            } catch (e: Throwable) {
                // response is still null if post itself threw, so the code is null; a non-success
                // status thrown by handleResponse keeps its code.
                sink.emit(NetworkResult.Error(e, response?.code))
            }
        }
    }

}
