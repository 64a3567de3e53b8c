package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows [view] as its "new content" pill starts to appear and hides it once it has faded out. */
class LoadNewAnimatorListener(private val show: Boolean, private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (show) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!show) view.visibility = View.GONE
    }
}
