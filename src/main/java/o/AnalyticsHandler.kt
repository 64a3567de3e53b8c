package o

import android.content.Context
import com.prirero.android.utils.analytics.events.Event

/**
 * An analytics back end the tracker dispatches events to (Mixpanel); started and stopped with the tracker.
 */
interface AnalyticsHandler {
    fun start(context: Context): Boolean
    fun stop(): Boolean
    /**
     * The event is nullable, so implementations must accept null input.
     */
    fun track(event: Event?): Boolean
}
