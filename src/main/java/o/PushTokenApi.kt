/*
 * Wraps the push-token register and unregister HTTP calls on a Retrofit service created on first
 * use, and also reads the open event and the stored events from the database. Every call goes
 * through call, which turns responses and exceptions into a NetworkResult.
 */
package o

import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.pushtoken.PushToken

/** The events server's push-token calls for the events stored on this device. */
class PushTokenApi {

    /** The event the app has open, or null. */
    val currentEvent: PrireRoEvent?
        get() = AppDependencies.spanEventMapper.let { if (it.isEventSet) it.event else null }

    suspend fun loadEvents(): List<PrireRoEvent> = AppDependencies.requirePrireRoDb().prireRoDao().getEvents()

    private val api: ViewEventMapper by lazy { AppDependencies.retrofit.create(ViewEventMapper::class.java) }

    suspend fun register(url: String, payload: Map<String, String>): NetworkResult<PushToken> =
            call { api.postPushToken(url, payload, emptyMap()) }

    suspend fun unregister(url: String): NetworkResult<Any?> = call { api.deleteData(url, emptyMap()) }

    private suspend fun <T> call(request: suspend () -> retrofit2.Response<T>): NetworkResult<T> =
            try {
                val response = request()
                val body = response.body()
                // A success code with a null body also counts as an error and carries the HTTP
                // code. For example, a 204 with no body gives an Error with code 204.
                if (response.isSuccessful && body != null) NetworkResult.Success(body)
                else NetworkResult.Error(RuntimeException("HTTP ${response.code()}"), response.code())
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }

    companion object {
        @JvmStatic
        val instance = PushTokenApi()
    }
}
