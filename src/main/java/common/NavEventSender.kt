package common

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.prirero.android.models.NavEvent

/**
 * Runs the prirero:// targets of a nav document's events of one type (tap, success, fail): each
 * target is rendered with the given values and sent to the main activity.
 */
object NavEventSender {

    @JvmStatic
    fun send(events: List<NavEvent>?, type: NavEvent.NavEventType, values: Any?, context: Context?) {
        if (events == null || context == null) return
        val broadcaster = LocalBroadcastManager.getInstance(context)
        events.filter { it.type == type && !it.target.isNullOrEmpty() }.forEach {
            broadcaster.sendBroadcast(
                Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
                    .putExtra("target", TemplateRenderer.render(it.target, values))
            )
        }
    }
}
