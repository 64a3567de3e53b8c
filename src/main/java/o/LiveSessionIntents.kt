package o

import android.content.Context
import android.content.Intent
import com.prirero.android.models.navdoc.WebViewNavDoc

/**
 * Intents that open the live-session screen (shared.LiveStreamActivity, named by class name) with
 * the keys LiveStreamComposeViewModel reads: "nav_doc" and the live stream id.
 */
object LiveSessionIntents {

    @JvmStatic
    fun fromNavDoc(context: Context, navDoc: WebViewNavDoc): Intent =
        build(context, navDoc, navDoc.liveStreamId)

    @JvmStatic
    fun build(context: Context, navDoc: WebViewNavDoc?, liveStreamId: String?): Intent =
        Intent().setClassName(context, "shared.LiveStreamActivity")
            .putExtra("nav_doc", navDoc)
            .putExtra("LiveStreamComposeFragment.LIVE_STREAM_ID_KEY", liveStreamId)
}
