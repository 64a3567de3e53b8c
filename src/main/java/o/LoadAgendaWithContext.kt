/*
 * Builds a storage path by calling a runtime-loaded helper with the endpoint and with the event id
 * passed twice. It then hands that path and the optional map to the local data source's
 * storeAgenda on its I/O context, and returns whatever that call yields.
 */
package o

import core.EventRepository

import android.text.TextUtils
import android.widget.ExpandableListView
import kotlinx.coroutines.withContext

internal suspend fun EventRepository.loadAgendaWithContext(endpoint: String, eventId: String, map: Map<String, Any>?): Any? {
    val path: String
    try {
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // The helper class is resolved at runtime and called through reflection
        path = HiddenClassLoader.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1, (TextUtils.getOffsetAfter("", 0) + 51568).toChar(), 32 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1))
            .getMethod("RemoteActionCompatParcelizer", String::class.java, String::class.java, String::class.java)
            .invoke(null, endpoint, eventId, eventId) as String
    } catch (th: Throwable) {
        // Reflection wraps a failure of the invoked method in another throwable, so its cause is
        // rethrown when there is one; otherwise the throwable itself is rethrown.
        throw th.cause ?: th
    }
    val localDataSource = localDataSource()
    return withContext(localDataSource.ioContext) {
        localDataSource.storeAgenda(path, map)
    }
}
