package o

import androidx.core.view.ViewCompat as HandlerUtils
import android.view.View

/**
 * A listener used to listen for a View's attach state changed, used to request that insets be
 * applied.
 */
internal class AttachStateListener : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removed first so it fires only once; a later reattach requests nothing.
        view.removeOnAttachStateChangeListener(this)
        HandlerUtils.requestApplyInsets(view)
    }

    override fun onViewDetachedFromWindow(view: View) {

    }
}
