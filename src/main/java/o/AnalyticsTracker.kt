package o

import android.content.Context
import com.prirero.android.utils.analytics.events.Event

interface AnalyticsTracker {
    fun start(context: Context): Boolean
    fun stop(): Boolean
    /**
     * The event is nullable, so implementations must accept null input.
     */
    fun track(event: Event?): Boolean
}
