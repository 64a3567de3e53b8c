package common

import o.DBPendingAnalyticsEvents
import o.PrireRoDao

/**
 * Analytics events that could not reach the backend, kept per installed event (appEIDPID) in the
 * analytics_events table until they are sent.
 */
class OfflineEventStore(private val dao: PrireRoDao) {

    suspend fun storeOffline(appEIDPID: String?, event: Map<String, Any>) {
        val key = appEIDPID ?: return
        val stored = dao.getAnalyticsEvents(key)?.events.orEmpty()
        dao.insertAnalyticsEvents(DBPendingAnalyticsEvents(key, stored + event))
    }

    suspend fun readEvents(appEIDPID: String): List<Map<String, Any>> =
        dao.getAnalyticsEvents(appEIDPID)?.events.orEmpty()

    /** Drops the stored events once the backend has taken them. */
    suspend fun markSent(appEIDPID: String) {
        dao.deleteAnalyticsEvents(appEIDPID)
    }
}
