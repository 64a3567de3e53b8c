package common

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/** Views shared by the feed's items: separators between replies. */
object FeedViewHelper {

    /** Takes [view] out of any parent it still has, so it can be added to a feed item. */
    @JvmStatic
    fun prepareView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** Adds a one-dp separator line, tagged [tag], at the end of [container]. */
    @JvmStatic
    fun addSeparator(container: ViewGroup, tag: String) {
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, container.resources.displayMetrics
        ).toInt().coerceAtLeast(1)
        val separator = View(container.context)
        separator.tag = tag
        separator.setBackgroundColor(Color.LTGRAY)
        separator.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        container.addView(separator)
    }
}
