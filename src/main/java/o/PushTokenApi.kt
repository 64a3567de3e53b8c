package o

import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.pushtoken.PushToken
import com.prirero.android.utils.ObjectMapperFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The events server's push-token calls for the events stored on this device. */
class PushTokenApi {

    /** The event the app has open, or null. */
    val currentEvent: PrireRoEvent?
        get() = AppDependencies.spanEventMapper.let { if (it.isEventInitialized()) it.event else null }

    suspend fun loadEvents(): List<PrireRoEvent> = AppDependencies.requirePrireRoDb().prireRoDao().getEvents()

    fun register(url: String, payload: Map<String, String>): NetworkResult<PushToken> {
        val body = ObjectMapperFactory.getMapper().writeValueAsString(payload)
                .toRequestBody("application/json".toMediaType())
        return call(Request.Builder().url(url).post(body).build()) {
            ObjectMapperFactory.getMapper().readValue(it, PushToken::class.java)
        }
    }

    fun unregister(url: String): NetworkResult<Unit> = call(Request.Builder().url(url).delete().build()) { }

    private fun <T> call(request: Request, read: (String) -> T): NetworkResult<T> =
            try {
                AppDependencies.okHttpClient.newCall(request).execute().use { response ->
                    if (response.isSuccessful) NetworkResult.Success(read(response.body?.string() ?: ""))
                    else NetworkResult.Error(RuntimeException("HTTP ${response.code}"), response.code)
                }
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }

    companion object {
        @JvmStatic
        val instance = PushTokenApi()
    }
}
