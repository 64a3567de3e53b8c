package app

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.services.gcm.content.NotificationContent
import common.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import okhttp3.Request

/** Does the work of one typed push content, with the stored events at hand. */
abstract class NotificationHandler<D : NotificationContent.NotificationData>(
        @JvmField val notificationContent: NotificationContent<D>
) {
    protected val eventRepository = StoredEvents()

    abstract fun handle()

    protected fun logMessage(message: String) = Logger.info(message)

    protected fun scope(): CoroutineScope = AppDependencies.scope

    protected fun context(): CoroutineDispatcher = Dispatchers.IO

    /** The events and invitations stored on this device. */
    class StoredEvents {
        private val dao get() = AppDependencies.requirePrireRoDb().prireRoDao()

        suspend fun getAll(): List<PrireRoEvent> = dao.getEvents()

        val database get() = AppDependencies.requirePrireRoDb()

        suspend fun findEvent(eid: String, pid: String): PrireRoEvent? =
                getAll().firstOrNull { it.eid == eid && it.pid == pid }

        /** Makes the stored event [eid]/[pid] the app's open event; false when it is not stored, or it is not the open (active) event. */
        suspend fun load(eid: String, pid: String): Boolean {
            val event = findEvent(eid, pid) ?: return false
            val events = AppDependencies.spanEventMapper
            // An event left (logged out: still in memory, no longer active) or none active: not open, its push shows.
            val open = (if (events.isEventSet) events.event else dao.getActiveEvent())?.takeIf { it.activeEvent } ?: return false
            if (open.appEIDPID != event.appEIDPID) return false
            if (!events.isEventSet) events.setEvent(event)
            return true
        }

        suspend fun deleteEvent(event: PrireRoEvent) = dao.deleteEvent(event)

        suspend fun getEventCount(): Int = dao.countEvents() ?: 0

        suspend fun getPendingEventsCount(): Int = dao.observeInvitations().first().size

        /** Tells the server at [url] that this device's push token leaves the event. */
        fun pushToken(url: String, headers: Map<String, String?>) {
            val request = Request.Builder().url(url).delete()
            headers.forEach { (k, v) -> if (v != null) request.header(k, v) }
            AppDependencies.okHttpClient.newCall(request.build()).execute().close()
        }
    }
}
