package o

import android.view.View

/** Shows and hides views of the live stream screens; a hidden view takes no space. */
object ViewVisibility {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
