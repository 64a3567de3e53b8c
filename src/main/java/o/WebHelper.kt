package o

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.prirero.android.PrireRoActivity

/**
 * The web views' file chooser (FileChooserCallback): started from the main activity, which hands the picked
 * files to the waiting callback (PrireRoActivity.onActivityResult, request 1004).
 */
object WebHelper {

    fun launchFileChooser(activity: PrireRoActivity, callback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?) {
        activity.filePathCallback = callback
        activity.startActivityForResult(params!!.createIntent(), 1004)
    }

    fun clearFileChooser(activity: PrireRoActivity) {
        activity.filePathCallback = null
        activity.pendingFileChooserData = null
    }
}
