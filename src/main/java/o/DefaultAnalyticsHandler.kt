package o

import android.content.Context
import com.prirero.android.utils.analytics.events.Event
import common.Logger

/**
 * The handler the tracker always has: writes each dispatched event to the app log while started.
 */
class DefaultAnalyticsHandler : AnalyticsHandler {
    private var started = false

    override fun start(context: Context): Boolean {
        started = true
        return true
    }

    override fun stop(): Boolean {
        started = false
        return true
    }

    override fun track(event: Event?): Boolean {
        if (!started || event == null) return false
        Logger.debug("analytics event: %s", event.eventName)
        return true
    }
}
