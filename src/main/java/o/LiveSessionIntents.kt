/*
 * Builds the Intent that opens LiveStreamActivity, carrying the live stream id as its one extra.
 */
package o

import android.content.Context
import android.content.Intent
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.ui.livestream.LiveStreamComposeFragment
import shared.LiveStreamActivity

/** Intents that open a live stream in LiveStreamActivity. */
object LiveSessionIntents {

    /**
     * An explicit id wins over the nav doc's. With neither, the extra is put with a null value.
     */
    fun build(context: Context, navDoc: WebViewNavDoc?, liveStreamId: String?): Intent =
        Intent(context, LiveStreamActivity::class.java)
            .putExtra(LiveStreamComposeFragment.LIVE_STREAM_ID_KEY, liveStreamId ?: navDoc?.liveStreamId)

    fun fromNavDoc(context: Context, navDoc: WebViewNavDoc): Intent = build(context, navDoc, null)
}
