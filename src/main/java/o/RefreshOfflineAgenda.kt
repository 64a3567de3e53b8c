/*
 * Fills prireRoEvent's offline agenda and refresh time, either from the event stored for eventId
 * and personId or from the remote source. The stored event is read inside a database transaction.
 * A remote fetch happens when nothing is stored, when the last refresh fell on another calendar
 * day, or when forceRefresh is true.
 */
package o

import core.EventRepository

import android.text.TextUtils
import com.prirero.android.domain.data.model.PrireRoEvent
import org.joda.time.DateTime

internal suspend fun EventRepository.refreshOfflineAgenda(eventId: String, personId: String, forceRefresh: Boolean, endpoint: String, prireRoEvent: PrireRoEvent): Unit? {
    val localDataSource = localDataSource()
    val offlineEvent: PrireRoEvent? = DatabaseTransactions.execute(localDataSource.database) {
        localDataSource.loadEvent(eventId, personId)
    }
    var result: Unit? = null
    // Days are compared at start of day in the default time zone, so a refresh at 23:50 and a
    // check at 00:10 the next day differ, and a fetch happens after only twenty minutes.
    if (offlineEvent == null || DateTime(offlineEvent.lastOfflineRefreshMillis).withTimeAtStartOfDay() != DateTime.now().withTimeAtStartOfDay() || forceRefresh) {
        val remoteDataSource = remoteDataSource()
        val path: String
        try {
            // The helper class is resolved at runtime and called through reflection
            path = HiddenClassLoader.loadClass(TextUtils.indexOf("", '0') + 1, (51568 - TextUtils.getCapsMode("", 0, 0)).toChar(), 32 - TextUtils.getTrimmedLength(""))
                .getMethod("MediaBrowserCompat\$ItemReceiver", String::class.java, String::class.java)
                .invoke(null, endpoint, eventId) as String
        } catch (th: Throwable) {
            throw th.cause ?: th
        }
        val agenda = remoteDataSource.fetchAgenda(path)
        // A null agenda leaves prireRoEvent unchanged and the function returns null.
        if (agenda != null) {
            prireRoEvent.offlineAgenda = agenda
            prireRoEvent.lastOfflineRefreshMillis = System.currentTimeMillis()
            result = Unit
        }
        return result
    }
    // The stored timestamp is copied as is, so a same-day reuse keeps the earlier refresh time
    // rather than now.
    prireRoEvent.offlineAgenda = offlineEvent.offlineAgenda
    prireRoEvent.lastOfflineRefreshMillis = offlineEvent.lastOfflineRefreshMillis
    return Unit
}
