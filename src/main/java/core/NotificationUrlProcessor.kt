package core

import android.content.Intent
import app.AppDependencies

/** Runs a scheduled notification's prirero:// URLs as functions in the open app. */
object NotificationUrlProcessor {
    @JvmStatic
    fun process(urls: List<String>) {
        urls.forEach {
            AppDependencies.localBroadcaster.sendBroadcast(
                    Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", it))
        }
    }
}
