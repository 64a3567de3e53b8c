/*
 * Fetches data for one event: it builds the request URL from the event's node URL and eid through
 * a static method found by reflection, sends it with empty parameter and header maps, and wraps
 * the reply in a NetworkResult. Failures before a response exists become an Error with no HTTP
 * code, while coroutine cancellation is rethrown so the caller stops.
 */
package o

import core.EventRepository

import android.os.Process
import android.text.TextUtils
import android.view.View
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.collections.emptyMap

internal class FetchEidTask(
    private val mapper: EventRepository,
    private val event: PrireRoEvent
) {

    suspend fun run(): NetworkResult<*> {

        val response = try {
            val nodeUrl = event.nodeUrl
            val eid = event.eid
            // the URL is built by a method that is looked up at runtime
            val url = try {
                (ClassResolver.resolveClass(
                    TextUtils.indexOf("", '0') + 1,
                    (51568 - View.combineMeasuredStates(0, 0)).toChar(),
                    Process.getGidForName("") + 33
                ) as Class<*>)
                    .getMethod("AudioAttributesImplApi26Parcelizer", String::class.java, String::class.java)
                    .invoke(null, nodeUrl, eid) as String
            } catch (e: Throwable) {
                // Method.invoke wraps whatever the target throws in an InvocationTargetException.
                // Unwrapping its cause lets the outer catch report the real exception, and a
                // failure with no cause is rethrown as is.
                throw e.cause ?: e
            }
            mapper.apiService.sendRequestWithMaps(url, emptyMap(), emptyMap())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return NetworkResult.Error(e)
        }

        return try {
            if (response.isSuccessful) {

                NetworkResult.Success(response.body()!!)

            } else {
                NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
            }
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

}
