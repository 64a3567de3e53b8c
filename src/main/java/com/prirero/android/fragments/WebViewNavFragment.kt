package com.prirero.android.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.AppDependencies
import com.prirero.android.PrireRoActivity
import com.prirero.android.models.navdoc.WebViewNavDoc
import kotlinx.coroutines.launch
import o.FileChooserCallback
import o.NoOpAdvancedRumMonitor
import o.NoOpAdvancedRumMonitorSuspendLambda
import o.PermissionUtils
import o.UserInfoProvider
import o.WebHelper
import o.WebViewEvent
import o.isApi33OrHigher

/**
 * The web view nav screen (nav type WebViewNav). Its view model ([NoOpAdvancedRumMonitor]) builds the request: the
 * nav's url and headers rendered with the app's values, with cbl=false added. A prirero:// link tapped in the page
 * runs as a function on the main activity (EXECUTE_PRIRERO_FUNCTION); other links load in the page when the view
 * model's rules accept them, and a page link they hand back opens outside the app. A file input of the page asks the
 * storage permission and then opens the file chooser (FileChooserCallback). Functions run on this screen
 * (nativecall) answer the page through [loadUrlOnTarget]. Each finished page runs the nav's willappearjs, onloadjs and
 * didappearjs; leaving the screen runs its willdisappearjs and diddisappearjs. The page pauses while the screen does.
 */
class WebViewNavFragment : NavFragment<WebViewNavDoc, WebView>(), UserInfoProvider {

    private val viewModel: NoOpAdvancedRumMonitor by viewModels { NoOpAdvancedRumMonitor.Factory(this, arguments) }

    private var fileChooserCallback: FileChooserCallback? = null
    private val storagePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        fileChooserCallback?.invoke(results)
        fileChooserCallback = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true // the page's localStorage, as InterceptingWebView
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.url.scheme != "prirero") {
                    return !viewModel.interceptUrl(request.url) { uri: Uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) }
                }
                AppDependencies.localBroadcaster.sendBroadcast(
                    Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", request.url.toString())
                )
                return true
            }

            // The nav's page scripts, as InterceptingWebView.injectScripts: will-appear, on-load, did-appear
            override fun onPageFinished(view: WebView, url: String?) {
                navDoc?.run { listOfNotNull(willAppearJs, onLoadJs, didAppearJs) }?.forEach { view.evaluateJavascript(it, null) }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
                val activity = activity as? PrireRoActivity ?: return false
                fileChooserCallback = FileChooserCallback(WebHelper, activity, callback, params)
                storagePermissions.launch(if (isApi33OrHigher()) PermissionUtils.mediaImagesAndVideoPermissions else PermissionUtils.externalStoragePermissions)
                return true
            }
        }
        navView = webView
        if (navDoc != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                NoOpAdvancedRumMonitorSuspendLambda(viewModel).invoke(this)
                (viewModel.breakoutIdState.value as? WebViewEvent.PrireRoWebView)?.let { webView.loadUrl(it.url, it.requestParams) }
            }
        }
        return webView
    }

    override fun loadUrlOnTarget(url: String) {
        navView?.loadUrl(url)
    }

    // The page pauses and resumes with the screen, as the compose web view does (Connectivity.kt ON_PAUSE/ON_RESUME)
    override fun onPause() {
        navView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navView?.onResume()
    }

    override fun onDestroyView() {
        navDoc?.run { listOfNotNull(willDisappearJs, didDisappearJs) }?.forEach { navView?.evaluateJavascript(it, null) }
        navView?.destroy()
        navView = null
        super.onDestroyView()
    }
}
