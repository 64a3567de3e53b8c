/*
 * When run, gets the input method manager from the view's context and asks it to show the soft
 * keyboard implicitly for that view.
 */
package o

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ShowKeyboardRunnable(private val view: View) : Runnable {

    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
