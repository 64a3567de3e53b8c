package common

import android.webkit.WebView

/** A pooled web view. */
class WebViewHolder(@JvmField val webView: WebView) {
    fun destroy() {
        webView.destroy()
    }
}
