/*
 * Forwards search clicks to whatever listener the toolbar control holds at click time.
 */
package o

import android.view.View

class SearchClickListener(private val control: DocumentToolbarControl) : View.OnClickListener {
    override fun onClick(v: View?) {
        control.listener.onSearchClicked()
    }
}
