/*
 * On click, removes the item from its ActionHost parent, then runs each named event's function
 * against the fragment, in list order.
 */
package o

import android.view.View
import androidx.fragment.app.Fragment
import com.prirero.android.functions.PrireRoFunction

class ActionItemClickListener(
    private var item: ActionHost.ActionItem,
    private var events: List<String>,
    private var fragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentItem = item
        val currentEvents = events
        val currentFragment = fragment
        (currentItem.parent as ActionHost).removeItem(currentItem)
        for (i in currentEvents) {
            // Each event is guarded on its own, so a failing event is logged and the rest still
            // run; a null function is skipped.
            try {
                val function: PrireRoFunction? = findEvent(i).function
                function?.execute(currentFragment)
            } catch (e: Exception) {
                CrashLog.log(TAG, "Unable to execute event: $i")
            }
        }
    }
}
