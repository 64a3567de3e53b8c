package common

import android.view.View

/** Hands a view's base padding, the shorter side of the laid-out view, to a listener. */
object PaddingHelper {

    interface PaddingListener {
        fun onPadding(paddingValue: Int)
    }

    /** Runs after layout, so the view's size is known. */
    @JvmStatic
    fun applyPadding(view: View, listener: PaddingListener) {
        view.post { listener.onPadding(minOf(view.width, view.height)) }
    }
}
