package app

import android.net.Uri
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.models.result.NetworkResult
import core.EventRepository
import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.Response

/** The event sync's settings; the activation use case holds them and reads none yet. */
class SyncSettings private constructor() {
    companion object
}

/** Activation codes as typed: surrounding and inner white space is dropped. */
object ActivationCodes {
    @JvmStatic
    fun normalize(code: String): String = code.filterNot { it.isWhitespace() }
}

/** A code made safe as one segment of a URL path. */
object CodeEncoder {
    @JvmStatic
    fun encode(code: String): String = Uri.encode(code)
}

internal suspend fun <T : Any> answer(call: suspend () -> Response<T>): NetworkResult<T> = try {
    val response = call()
    if (response.isSuccessful) NetworkResult.Success(response.body()!!)
    else NetworkResult.Error(IOException(response.errorBody()?.string()), response.code())
} catch (e: Exception) {
    NetworkResult.Error(e)
}

/** Where the event of an (encoded) activation code lives: GET codes/<code> on the server answers its node and event id. */
suspend fun EventRepository.Companion.resolveShortCode(repository: EventRepository, code: String): NetworkResult<NodeInfo> =
        withContext(repository.dispatcher) { answer { repository.apiService.getNodeInfo("codes/$code", emptyMap()) } }

/** Posts an activation (its body with the device's facts) and answers the installed event. */
suspend fun EventRepository.requestActivation(url: String, body: Map<String, Any?>, deviceInfo: Map<String, Any?>): NetworkResult<PrireRoEvent> =
        answer {
            val request = (body + deviceInfo).filterValues { it != null }.mapValues { it.value!! }
            apiService.postPrireRoEvent(url, request, emptyMap())
        }
