package common

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

/** The web views kept alive between screens, by key; flushing destroys them on the main thread. */
class WebViewPool private constructor() {

    @JvmField
    val webViews: MutableMap<Int, WebViewHolder> = ConcurrentHashMap()

    /** Destroys the web view of the [WebViewHolder] each message carries. */
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper()) { message ->
        (message.obj as? WebViewHolder)?.destroy()
        true
    }

    companion object {
        private val instance = WebViewPool()

        @JvmStatic
        fun getInstance(): WebViewPool = instance
    }
}
