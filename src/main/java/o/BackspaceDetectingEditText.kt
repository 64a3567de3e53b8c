/*
 * Wraps the input connection the keyboard talks to, so that each backspace key press sent through
 * sendKeyEvent notifies an optional listener before the event is passed on unchanged. Only the
 * constructor that takes a listener sets one. The two AttributeSet constructors, used when
 * inflating from XML, leave it null, so those views never report.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText as EditTextBase

/**
 * A variant of [EditTextBase] that reports backspace key presses to a [BackspaceListener].
 */
class BackspaceDetectingEditText : EditTextBase {

    private val backspaceListener: BackspaceListener?

    constructor(context: Context, backspaceListener: BackspaceListener?) : super(context) {
        this.backspaceListener = backspaceListener
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        backspaceListener = null
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        backspaceListener = null
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        return BackspaceInputConnection(super.onCreateInputConnection(outAttrs)!!, backspaceListener)
    }

    internal class BackspaceInputConnection(
        connection: InputConnection,
        private val listener: BackspaceListener?
    ) : InputConnectionWrapper(connection, true) {

        override fun sendKeyEvent(event: KeyEvent?): Boolean {
            // Only ACTION_DOWN is matched, so one press and release of the key fires the listener
            // once.
            if (event != null &&
                event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_DEL
            ) {
                listener?.onBackspace()
            }
            // The event is forwarded in every case, so the text is still deleted after the
            // listener runs.
            return super.sendKeyEvent(event)
        }
    }
}
