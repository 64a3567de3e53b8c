package com.prirero.android.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.AppDependencies
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.utils.RenderValues
import common.TemplateRenderer

/**
 * The web view nav screen (nav type WebViewNav): loads the nav's url and headers, rendered with the app's
 * values, with cbl=false added; a prirero:// link tapped in the page runs as a function on the main
 * activity (EXECUTE_PRIRERO_FUNCTION).
 */
class WebViewNavFragment : NavFragment<WebViewNavDoc, WebView>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.url.scheme != "prirero") return false
                AppDependencies.localBroadcaster.sendBroadcast(
                    Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", request.url.toString())
                )
                return true
            }
        }
        navView = webView
        navDoc?.let { doc ->
            val values = RenderValues()
            val url = Uri.parse(TemplateRenderer.render(doc.url, values)).buildUpon()
                .appendQueryParameter("cbl", false.toString()).toString()
            val headers = doc.requestHeaders.entries.associate {
                TemplateRenderer.render(it.key, values) to TemplateRenderer.render(it.value.toString(), values)
            }
            webView.loadUrl(url, headers)
        }
        return webView
    }

    override fun onDestroyView() {
        navView?.destroy()
        navView = null
        super.onDestroyView()
    }
}
