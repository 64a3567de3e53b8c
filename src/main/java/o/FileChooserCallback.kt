/*
 * Receives a map of String keys to Boolean results and opens the file chooser only when every
 * value is true; otherwise it answers the web callback with null and clears the chooser.
 */
package o

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.prirero.android.PrireRoActivity

class FileChooserCallback(
    private val helper: WebHelper,
    private val activity: PrireRoActivity,
    private val callback: ValueCallback<Array<Uri>>?,
    private val params: WebChromeClient.FileChooserParams?
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(results: Map<String, Boolean>) {
        // An empty map counts as all true, so it also launches the chooser.
        if (results.values.all { it }) {
            WebHelper.launchFileChooser(activity, callback, params)
        } else {
            callback?.onReceiveValue(null)
            WebHelper.clearFileChooser(activity)
        }
    }
}
