package common

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import o.DBPendingAnalyticsEvents
import o.PrireRoDao

/**
 * Analytics events that could not reach the backend, kept per installed event (appEIDPID) in the
 * analytics_events table until they are sent.
 */
class OfflineEventStore(private val dao: PrireRoDao) {

    suspend fun storeOffline(appEIDPID: String?, event: Map<String, Any>) {
        val key = appEIDPID ?: return
        // One append at a time: sends that fail together would each write back the list they read.
        appending.withLock {
            val stored = dao.getAnalyticsEvents(key)?.events.orEmpty()
            dao.insertAnalyticsEvents(DBPendingAnalyticsEvents(key, stored + event))
        }
    }

    suspend fun readEvents(appEIDPID: String): List<Map<String, Any>> =
        dao.getAnalyticsEvents(appEIDPID)?.events.orEmpty()

    /** Drops the stored events once the backend has taken them. */
    suspend fun markSent(appEIDPID: String) {
        dao.deleteAnalyticsEvents(appEIDPID)
    }

    private companion object {
        val appending = Mutex()
    }
}
