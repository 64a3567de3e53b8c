/*
 * Listens for broadcasts and shows a translated toast built with the activity given at
 * construction, not the receiver's context. Each broadcast first checks the content-update flag,
 * then inflates a custom layout, sets its message text and shows the toast.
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
import app.AppDependencies
import com.prirero.android.PrireRoActivity
import common.TranslationHelper

/**
 * Shows a long bottom toast on each broadcast. It does nothing while content update messages are disabled.
 */
class SpotManToastReceiver(private val activity: PrireRoActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!AppDependencies.rumAttributes.isDynamicContentUpdateMessagesEnabled()) {
            return
        }
        // Toast layout
        val view = activity.layoutInflater.inflate(2131624226, null)
        val msg = view.findViewById<TextView>(R.id.toast_message)!!
        msg.text = TranslationHelper.getInstance().translate("event_state_changes.nav_spotman")

        val toast = Toast(activity).apply {
            setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0,
                (64f * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            duration = Toast.LENGTH_LONG
            setView(view)
        }
        toast.show()
    }
}
