/*
 * Runs ViewEventMapper calls on a coroutine dispatcher, Dispatchers.IO by default, and turns each
 * Retrofit Response into a NetworkResult. Item and audio requests first turn their JSON string
 * into a parameter map with buildParams, which adds fixed client details. Any Exception thrown
 * while building parameters, calling the mapper or reading the response is caught and returned as
 * NetworkResult.Error.
 */
package o

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import java.util.Locale
import java.util.TimeZone

class MapperSerializer private constructor(
    @JvmField val mapper: ViewEventMapper,
    @JvmField val dispatcher: CoroutineDispatcher
) {
    /**
     * Public constructor that fixes the dispatcher to Dispatchers.IO; only the private constructor
     * can take another dispatcher.
     */
    constructor(mapper: ViewEventMapper) : this(mapper, Dispatchers.IO)

    suspend fun requestAction(
        action: String,
        extras: Map<String, Any?>
    ): NetworkResult<*> = withContext(dispatcher) {
        try {
            toResult(mapper.postAction(action, extras))
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    suspend fun requestItem(
        path: String,
        json: String,
        extras: Map<String, Any?>
    ): NetworkResult<*> = withContext(dispatcher) {
        try {
            toResult(mapper.postItem(path, buildParams(json), extras))
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    private suspend fun requestAudio(
        path: String,
        json: String,
        extras: Map<String, Any?>
    ): NetworkResult<*> = withContext(dispatcher) {
        try {
            toResult(mapper.postAudio(path, buildParams(json), extras))
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    private fun toResult(response: Response<*>): NetworkResult<*> {
        return if (response.isSuccessful) {
            // A successful response with a null body makes !! throw NullPointerException, which
            // the caller's catch turns into NetworkResult.Error.
            NetworkResult.Success(response.body()!!)
        } else {
            // The error body text becomes the IOException message, or null if there is no error
            // body, and the HTTP status is passed too; for example, a 404 gives
            // Error(IOException(body), 404).
            NetworkResult.Error(
                IOException(response.errorBody()?.string()),
                response.raw().code
            )
        }
    }

    companion object {
        // Parses the optional JSON object and adds the client's platform details to it
        @JvmStatic
        @Throws(JsonProcessingException::class)
        fun buildParams(json: String?): MutableMap<String, Any?> {
            var params = mutableMapOf<String, Any?>()

            if (json != null) {
                // A JSON literal null parses to null, so the elvis falls back to an empty map.
                params = ObjectMapperFactory.getObjectMapper().readValue(
                    json,
                    object : TypeReference<MutableMap<String, Any?>>() {}) ?:
                        mutableMapOf()
            }
            // These keys are set after parsing, so they overwrite any same-named keys from the
            // JSON.
            params["platform"] = "android"
            params["env"] = "native"
            // Stores the TimeZone object itself, not its ID string.
            params["timezone"] = TimeZone.getDefault()
            params["lang"] = Locale.getDefault().toLanguageTag()
            params["version"] = "2.18.0"
            return params
        }
    }
}
