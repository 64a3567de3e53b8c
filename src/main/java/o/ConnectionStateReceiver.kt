/*
 * Activity-bound receiver that reacts to connection state broadcasts. On a lost connection it
 * shows the offline dialog, or only marks it pending when the fragment manager has already saved
 * state. On a regained connection it shows a short, translated toast at the bottom of the screen.
 */
package o

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.offline.OfflineDialog
import common.TranslationHelper

class ConnectionStateReceiver(private val activity: PrireRoActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {

        // A null intent, a missing extra or any other state string matches no branch, so nothing
        // happens.
        when (intent?.getStringExtra("STATE_EXTRA")) {
            "STATE_CONNECTION_LOST" -> {
                if (activity.supportFragmentManager.isStateSaved) {
                    // The dialog can't be shown once the state is saved
                    OfflineManager.instance().setOfflineDialogPending(true)
                } else {
                    OfflineDialog.newInstance().show(
                        activity.supportFragmentManager,
                        ""
                    )
                }
            }

            "STATE_CONNECTION_REGAINED" -> {
                val layout =
                    activity.layoutInflater.inflate(R.layout.layout_toast, null)
                // The !! throws if the inflated toast layout has no toast_message view.
                val text = layout.findViewById<TextView>(R.id.toast_message)!!
                text.text = TranslationHelper.getInstance().translate("offline.online")

                with(Toast(activity)) {
                    this.setGravity(
                        Gravity.BOTTOM or Gravity.FILL_HORIZONTAL,
                        0,
                        (Resources.getSystem().displayMetrics.density * 64.0f + 0.5f).toInt()
                    )
                    this.duration = Toast.LENGTH_SHORT
                    this.view = layout
                    this.show()
                }
            }
        }
    }
}
