/*
 * Passes only each key event's code to the handler, and returns the handler's answer as whether
 * the event was consumed.
 */
package o

import android.view.KeyEvent
import android.view.View

class KeyListenerAdapter(private val handler: KeyCodeHandler) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return handler.handleKey(keyCode)
    }
}
