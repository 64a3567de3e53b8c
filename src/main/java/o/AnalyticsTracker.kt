package o

import android.content.Context
import android.util.SparseArray
import app.AppDependencies
import com.prirero.android.utils.analytics.events.AnalyticEvent
import com.prirero.android.utils.analytics.events.Event
import com.prirero.android.utils.analytics.events.NavEvent
import com.prirero.android.utils.analytics.events.NewNavEvent
import com.prirero.android.utils.analytics.events.PendingEvent
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import com.prirero.android.utils.analytics.events.TimedEvent
import common.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Process-wide singleton; getInstance returns the object itself for Java callers.
 */
object AnalyticsTracker {
    private var result= false
    var sessionId: String? = null
    var currentName: String? = null
    var pendingEvent: PendingEvent? = null

    val timedEvents = SparseArray<AnalyticEvent>()

    private lateinit var eventSender: AnalyticsSender

    private val handlers = arrayListOf<AnalyticsHandler>()

    private val defaultHandler: AnalyticsHandler = MixpanelTracker()

    init {
        // The sender is bound once, when the object is first touched, so AppDependencies must be
        // usable by then.
        eventSender = AppDependencies.analyticsSender
    }

    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    fun start(context: Context?) : Boolean {
        if (context != null) {
            result = true
            // The default handler is added at most once, however often start is called.
            if (!handlers.contains(defaultHandler)) {
                handlers.add(defaultHandler)
            }
            handlers.forEach {
                // The && short-circuits: after one handler's start returns false, the later
                // handlers are not started.
                result = result && it.start(context)
            }
            return result
        }
        return false
    }

    fun stop(): Boolean {
        var result = true
        handlers.forEach {
            // After a failing stop, later handlers are not stopped, but all handlers are removed,
            // so start must run again.
            result = result && it.stop()
        }
        handlers.clear()
        return result
    }

    fun track(event: Event?) : Boolean {
        // A null or unnamed event, or a do-not-track user, returns false and dispatches nothing.
        if (isValid(event)
            && !isDoNotTrack()
            ) {
            event?.let {
                dispatch(it)
            }
            return true
        }
        return false
    }

    // region Utils
    @JvmStatic
    fun isValid(event: Event?): Boolean {
        if (event == null) {
            Logger.log("AnalyticEvent is NULL", *arrayOf<Any>())
            return false
        }

        if (event.getEventName().isEmpty()) {
            Logger.log("AnalyticEvent Name is empty", *arrayOf<Any>())
            return false
        }

        return true
    }

    @JvmStatic
    fun isDoNotTrack(): Boolean {

        return if (AppDependencies.spanEventMapper.prireRoEvent != null) {
            // A missing or null "do_not_track" value counts as tracking allowed.
            AppDependencies.spanEventMapper.prireRoEvent!!.user?.get("do_not_track") as Boolean? ?: false
        }
        else {
            false
        }
    }

    /**
     * On the first call for a Timed event, records the duration of any pending event and starts
     * timing this one; on the second call, records the elapsed duration and dispatches the event.
     */
    fun handleTimedEvent(event: TimedEvent) {
        val hashCode = event.hashCode()

        // Events are keyed by hashCode, so events with equal hash codes share one timing slot.
        if (timedEvents.indexOfKey(hashCode) < 0) {
            pendingEvent?.let { view ->
                val viewDuration = (TimingTracker.elapsedSince(view.hashCode().toString()) ?: 0L) / 1000

                if (view.getProperty() != null && viewDuration != 0L) {
                    (view.getProperty() as TimedEventProperty).duration = viewDuration
                    dispatch(view)
                }
                // The pending event is cleared whether or not it was dispatched.
                pendingEvent = null
            }

            timedEvents.put(hashCode, event)
            TimingTracker.mark(hashCode.toString())
        } else {
            val pendingTimedEvent = timedEvents[hashCode]
            // The entry is removed first, so the next call for this event starts a new timing.
            timedEvents.delete(hashCode)

            val timedEvent = pendingTimedEvent as TimedEvent
            val eventDuration = (TimingTracker.elapsedSince(timedEvent.hashCode().toString()) ?: 0L) / 1000

            if (timedEvent.getProperty() != null && eventDuration != 0L) {
                (timedEvent.getProperty() as TimedEventProperty).duration = eventDuration
                dispatch(timedEvent)
            }
        }
    }
    // endregion

    /**
     * Sends the events the sender stored offline for the current event.
     */
    fun flush() {
        val appEID = AppDependencies.spanEventMapper.prireRoEvent?.appEIDPID ?: return
        AppDependencies.scope.launch(Dispatchers.IO) {
            eventSender.sendEvents(appEID)
        }
    }

    // region SENDING
    /**
     * Depending on the Analytic type, prepare the event object to be dispatched for processing
     * @param eventObj Event
     */
    fun dispatch(eventObj: Event) {
        // Forward app analytics events directly
        if (eventObj is PrireRoAnalyticsEvent) {
            eventSender.track(eventObj)
            // These events go only to the sender, never to the handlers.
            return
        }
        // Convert NavEvent to NewNavEvent
        if (eventObj is NavEvent) {
            // NavEvent reaches the sender converted and the handlers as the original event.
            val navEvent = NewNavEvent(eventObj.getNavDocument())
            eventSender.track(navEvent)
        }

        handlers.forEach {
            it.track(eventObj)
        }
    }
    // endregion
}
