package util

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ImageLoader
import com.prirero.android.PrireRoActivity
import common.findActivity

/** The fragment of type [T] that holds this view: the view's own fragment or one of its parents; throws when there is none. */
inline fun <reified T : Fragment> View.findParentFragment(): T {
    var fragment: Fragment? = FragmentManager.findFragment(this)
    while (fragment != null && fragment !is T) fragment = fragment.parentFragment
    return fragment as? T ?: throw IllegalStateException("The view is not inside a ${T::class.java.simpleName}")
}

/** The activity this view is shown in, or null when its context is not the app's activity. */
fun View.findHostActivity(): PrireRoActivity? = context.findActivity() as? PrireRoActivity

/** Runs [action] on a click; clicks within [intervalMs] of the last handled one are ignored. */
fun View.setOnThrottledClickListener(intervalMs: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= intervalMs) {
            last = now
            action(it)
        }
    }
}

/** Loads the image at [url] into [target]. */
fun loadImage(url: String?, target: ImageView) = ImageLoader.load(url, target)
