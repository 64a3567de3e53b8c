package common

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.prirero.android.PrireRoActivity

/** Finds the app's main activity behind a view. */
object ActivityHelper {

    /** The [PrireRoActivity] that [view] is shown in, or null when it is not in one. */
    @JvmStatic
    fun getPrireRoActivity(view: View): PrireRoActivity? {
        var context: Context? = view.context
        while (context is ContextWrapper) {
            if (context is PrireRoActivity) return context
            context = context.baseContext
        }
        return null
    }
}
