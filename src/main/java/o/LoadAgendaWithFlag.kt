/*
 * Follows the same steps as loadAgendaWithContext, except that personId is the helper's third
 * argument. The resulting path goes to mergeAgenda along with the flag z and the optional map,
 * which run on the local data source's I/O context.
 */
package o

import core.EventRepository

import android.text.TextUtils
import android.util.TypedValue
import kotlinx.coroutines.withContext

internal suspend fun EventRepository.loadAgendaWithFlag(endpoint: String, eventId: String, personId: String, z: Boolean, map: Map<String, Any>?): Any? {
    val path: String
    try {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The helper class is resolved at runtime and called through reflection
        path = HiddenClassLoader.loadClass(TextUtils.indexOf("", ""), (51568 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(), TextUtils.lastIndexOf("", '0', 0) + 33)
            .getMethod("RemoteActionCompatParcelizer", String::class.java, String::class.java, String::class.java)
            .invoke(null, endpoint, eventId, personId) as String
    } catch (th: Throwable) {
        // Rethrowing the cause surfaces the helper's own exception rather than the reflection
        // wrapper around it.
        throw th.cause ?: th
    }
    val localDataSource = localDataSource()
    return withContext(localDataSource.ioContext) {
        localDataSource.mergeAgenda(z, path, map)
    }
}
