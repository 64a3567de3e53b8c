/*
 * Shares an event repository, a coroutine scope and a listener registry keyed by event. isActive
 * compares the stored event's ids with the given ones, saveAccount stores an email account on the
 * scope and then runs its callback, and addListener either notifies a listener at once or files it
 * under its event.
 */
package o

import core.EventRepository

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import androidx.collection.ArrayMap
import androidx.room.withTransaction
import app.AppDependencies
import org.joda.time.DateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.AppDependencies as AppGlobals

class GlobalAttributes private constructor(
    val mapper: EventRepository,
    val scope: CoroutineScope,
    dispatcher: CoroutineDispatcher
) {
    /**
     * Keyed by event equality; addListener creates a key's list on first use and appends to it.
     */
    val events: MutableMap<PrireRoEvent, MutableList<Listener>> = ArrayMap()

    constructor(mapper: EventRepository) : this(mapper, AppGlobals.scope, Dispatchers.Main)

    /** True when the stored event has the given eid and pid. */
    suspend fun isActive(eid: String, pid: String): Boolean {
        val activeEvent = mapper.db.withTransaction(EventQuery(mapper))
        // A null result means no stored event, so the method returns false.
        activeEvent?.let {
            return it.eid == eid && it.pid == pid
        }
        return false
    }

    fun saveAccount(id: String, token: String, callback: () -> Unit) {
        scope.launch {
            mapper.saveAccount(
                DBAccount(
                    id = id,
                    type = DBAccount.Type.Email,
                    lastInvitationRefresh = DateTime.now().toString(),
                    token = token
                )
            )
            // Runs only after saveAccount completes, in the same launched coroutine.
            callback()
        }
    }

    interface Listener {
        fun onEventActive(prireRoEvent: PrireRoEvent)
    }

    fun addListener(event: PrireRoEvent, listener: Listener) {
        // When the app-wide event is set and equal to the given one, the listener is notified at
        // once and not stored.
        if (AppDependencies.spanEventMapper.isEventSet) {
            if (event == AppDependencies.spanEventMapper.event) {
                listener.onEventActive(AppDependencies.spanEventMapper.event)
                return
            }
        }
        events.getOrPut(event) {
            mutableListOf()
        }.add(listener)
    }
}
