package o

import android.content.Context
import com.prirero.android.utils.analytics.events.Event

/**
 * Sends the app's own analytics events to the events backend; events that cannot be sent are kept
 * offline and sent later by [sendEvents].
 */
interface AnalyticsSender {
    fun isActive(): Boolean
    fun isEnabled(context: Context): Boolean
    fun track(event: Event): Boolean

    /** Sends the events stored offline for the installed event [appEID]. */
    suspend fun sendEvents(appEID: String)
}
