/*
 * A WebView with JavaScript enabled that records when a page has finished loading, so callers can
 * check the flag.
 */
package o

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

class PageLoadWebView(context: Context) : WebView(context) {
    /**
     * This class never resets it, so it stays true after the first finished load.
     */
    var pageLoaded = false

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageLoaded = true
            }
        }
    }
}
