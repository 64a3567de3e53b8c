package o

import android.view.View
import app.ViewVisibilityListener
import com.pspdfkit.internal.ve

/**
 * A composite [ViewVisibilityListener] that can hold any number of other
 * [ViewVisibilityListener] instances and forwards each event to all of them.
 */
class VisibilityListenerList : ViewVisibilityListener {

    val listeners = ve<ViewVisibilityListener>()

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
