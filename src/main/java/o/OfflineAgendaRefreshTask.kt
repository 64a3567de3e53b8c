/*
 * Fills the target event's offline agenda and refresh time, either from a cached event read inside
 * a database transaction or by a new fetch. A same-day cache hit returns early unless a refresh
 * was forced; otherwise a reflectively built query string goes to the fetcher. Returns Unit on
 * success and null when the fetch yields nothing.
 */
package o

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.prirero.android.domain.data.model.PrireRoEvent
import org.joda.time.DateTime

class OfflineAgendaRefreshTask(
  private val changed: EventSyncManager,
  private val eventId: String,
  private val cacheKey: String,
  private val refreshed: Boolean,
  private val agendaKey: String,
  private val target: PrireRoEvent
) {

  suspend fun refresh(): Unit? {
    val remoteConfig = changed.localStore()
    val cachedEvent =
      RoomTransactions.withTransaction(remoteConfig.database, CachedEventQuery(
        remoteConfig, eventId, cacheKey))

    // A cached agenda from today is reused unless a refresh was requested
    val dateTimeProvider =
      if (cachedEvent != null && DateTime(cachedEvent.lastOfflineRefreshMillis)
          .withTimeAtStartOfDay() == DateTime.now()
          .withTimeAtStartOfDay() && !refreshed
      ) {
        target.offlineAgenda = cachedEvent.offlineAgenda
        target.lastOfflineRefreshMillis = cachedEvent.lastOfflineRefreshMillis
        // The early return skips the fetch, and target keeps the cached timestamp unchanged.
        return Unit
      } else {
        changed.agendaFetcher()
      }

    // The request argument comes from a method looked up at runtime
    val query = try {
      (ClassResolver.resolve(View.resolveSizeAndState(0, 0, 0),
        (MotionEvent.axisFromString("") + 51569).toChar(), TextUtils.indexOf("", '0', 0) + 33) as Class<*>)
        .getMethod("MediaBrowserCompat\$ItemReceiver", String::class.java, String::class.java)
        .invoke(null, agendaKey, eventId) as String
    } catch (e: Throwable) {
      // Rethrows the wrapped cause so callers see the invoked method's own exception instead of
      // the reflection wrapper.
      throw e.cause ?: e
    }
    val refreshedAgenda = dateTimeProvider.fetchAgenda(query)
    // A null fetch leaves target untouched and signals failure by returning null.
    if (refreshedAgenda == null) return null
    target.offlineAgenda = refreshedAgenda
    // Stamping the current time lets the same-day check reuse this agenda for the rest of today.
    target.lastOfflineRefreshMillis = System.currentTimeMillis()
    return Unit
  }
}
