/*
 * Click listener that passes its stored action to ClickAction.perform and ignores the clicked
 * view.
 */
package o

import android.view.View

class ActionClickListener(
    private val action: ClickAction
) : View.OnClickListener {

    override fun onClick(view: View) {
        ClickAction.perform(action)
    }

}
