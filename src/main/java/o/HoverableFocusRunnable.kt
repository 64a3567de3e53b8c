/*
 * A runnable copies its captured active flag onto a shared FocusedBoundsLambda object. A change to
 * active dispatches a queued session task, and a change to inactive fails the stored completer.
 * The companion's ContextMenuArea only composes its content.
 */
package o

import androidx.camera.core.CameraControl
import androidx.compose.runtime.Composable
import androidx.concurrent.futures.CallbackToFutureAdapter

class HoverableFocusRunnable(
        val focusedBounds: FocusedBoundsLambda,
        val focused: Boolean
) : Runnable {
    companion object {

        @JvmStatic
        @Composable()
        fun ContextMenuArea(scrollable: ScrollableStateLambda, content: @Composable ()->Unit) {
            content()
        }
    }

    // On activation runs the pending session task; on deactivation fails the pending completer.
    override fun run() {
        val bounds = focusedBounds
        val active = focused
        // Work happens only on a real change of state, so running with the current value does
        // nothing.
        if (bounds.isActive != active) {
            bounds.isActive = active
            if (active) {
                if (bounds.pendingItemReceiver) {
                    val session = bounds.session
                    session.executor.execute(SessionRunnable(session))
                    // Clearing the flag after dispatch means a later reactivation does not execute
                    // the session task again.
                    bounds.pendingItemReceiver = false
                }
            } else {
                val completer: CallbackToFutureAdapter.Completer<Void>? = bounds.completer
                if (completer != null) {
                    completer.setException(CameraControl.OperationCanceledException("The camera control has became inactive."))
                    // Dropping the completer stops a later deactivation from failing it a second
                    // time.
                    bounds.completer = null
                }
            }
        }
    }
}
