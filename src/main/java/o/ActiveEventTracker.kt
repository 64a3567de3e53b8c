/*
 * Keeps the active event's key from the database's event stream and tells listeners when their
 * event becomes active: right away if it already is when they register, or on a later emission.
 * Each listener is told once and then dropped, so it must register again for another notice. The
 * single instance is built lazily from the app's database and scope.
 */
package o

import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Follows which stored event is the active one and tells each listener once when its event
 * becomes active.
 */
class ActiveEventTracker(db: PrireRoDB, scope: CoroutineScope) {

    interface Listener {
        fun onEventActive(event: PrireRoEvent)
    }

    /**
     * Written by the collector and read by isEventActive and addEventActiveListener, which may run
     * on other threads.
     */
    @Volatile
    private var activeEidPid: String? = null
    private val listeners = ArrayList<Pair<String?, Listener>>()

    init {
        scope.launch {
            // On each emission the first event flagged active wins; when none is flagged, the key
            // is cleared.
            db.prireRoDao().observeEvents().collect { events ->
                val active = events.firstOrNull { it.activeEvent }
                activeEidPid = active?.appEIDPID
                if (active != null) notifyActive(active)
            }
        }
    }

    /**
     * For eid "12" and pid "7" this is true only while the active key equals "12-7".
     */
    fun isEventActive(eid: String, pid: String): Boolean = activeEidPid == "$eid-$pid"

    fun addEventActiveListener(event: PrireRoEvent, listener: Listener) {
        // As GlobalAttributes.addListener: an event already active tells its listener at once.
        val activeNow = synchronized(listeners) {
            (activeEidPid != null && activeEidPid == event.appEIDPID).also { if (!it) listeners.add(event.appEIDPID to listener) }
        }
        // Called outside the lock, like the callbacks in notifyActive.
        if (activeNow) listener.onEventActive(event)
    }

    private fun notifyActive(event: PrireRoEvent) {
        val due = synchronized(listeners) {
            // Matching listeners are copied and removed under the lock; their callbacks then run
            // after it is released.
            listeners.filter { it.first == event.appEIDPID }.also { listeners.removeAll(it) }
        }
        due.forEach { it.second.onEventActive(event) }
    }

    companion object {
        @JvmStatic
        val instance: ActiveEventTracker by lazy {
            ActiveEventTracker(AppDependencies.requirePrireRoDb(), AppDependencies.scope)
        }
    }
}
