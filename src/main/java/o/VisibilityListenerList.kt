package o

import android.view.View
import app.ViewVisibilityListener as VisibilityListener
import com.pspdfkit.internal.ve

/**
 * A composite [VisibilityListener] that can hold any number of other
 * [VisibilityListener] instances and forwards each event to all of them.
 */
class VisibilityListenerList : VisibilityListener {

    val listeners = ve<VisibilityListener>()

    override fun onHide(view: View) {
        // Forwards to every listener held; with none registered the event is simply dropped.
        for (listener in listeners) {
            listener.onHide(view)
        }
    }

    override fun onShow(view: View) {
        for (listener in listeners) {
            listener.onShow(view)
        }
    }
}
