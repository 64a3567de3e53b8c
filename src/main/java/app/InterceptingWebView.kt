/*
 * Hosts web content in a WebView that sends resource loads through DatadogPlugin.fetch and
 * captures XMLHttpRequest details from the page. After each page finishes, ViewClient injects
 * JavaScript hooks that report every XHR's url, method, headers and body to XhrInterceptor.
 * XhrInterceptor stores them in pendingRequests, keyed by resolved url. shouldInterceptRequest
 * later removes the matching entry, normalises the url and passes both to the plugin. File inputs
 * go through the hosting PrireRoActivity after a storage permission check, and the companion holds
 * the routines that rebuild a preference key at start-up.
 */
package app

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ExpandableListView
import android.widget.Toast
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.PrireRoActivity
import com.prirero.android.utils.ObjectMapperFactory
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking

/**
 * WebView whose collaborators are all supplied through the private constructor; outside code uses
 * the secondary constructors, which take each dependency from WebViewDependencies. The init block
 * installs ChromeClient and ViewClient, turns on JavaScript and DOM storage, disables the HTTP
 * cache and fixes text zoom at 100 so page layout does not follow the system font scale.
 */
class InterceptingWebView @SuppressLint("SetJavaScriptEnabled") private constructor(
  context: Context,
  private val serializer: MapperSerializer,
  private val mapper: NoOpSpanEventMapper,
  private val plugin: DatadogPlugin,
  private val rumAttributes: RumAttributes,
  val injector: ScriptInjector
) : WebView(context) {

  /**
   * Set false by clearView and true by ViewClient.onPageFinished through setPageLoaded; callers
   * read it with isPageLoaded.
   */
  private var pageLoaded = false
  private var active = false
  private var progressListener: ProgressListener? = null
  /**
   * Scripts run by injectScripts after every finished page, in the order willAppearJs, onLoadJs,
   * didAppearJs; a null entry is skipped.
   */
  private var onLoadJs: String? = null
  private var willAppearJs: String? = null
  private var didAppearJs: String? = null
  /**
   * Listener consulted by shouldInterceptRequest before a resource is fetched and by
   * onLoadResource for app-scheme urls; when null there is no veto and app-scheme urls are
   * dropped.
   */
  private var receiver: OnUrlRequestedListener? = null

  /**
   * Filled by XhrInterceptor.interceptSend on the JavaScript bridge thread and drained by
   * shouldInterceptRequest on a WebView loader thread, hence the concurrent map. Keys carry the
   * random fragment added by the XHR hook, so two identical requests get separate entries instead
   * of overwriting each other.
   */
  val pendingRequests: MutableMap<String, PendingRequest> = ConcurrentHashMap()

  /**
   * The byte argument only selects this overload; every dependency comes from WebViewDependencies.
   */
  constructor(context: Context, marker: Byte) : this(
    context,
    WebViewDependencies.mapperSerializer(),
    WebViewDependencies.noOpSpanEventMapper(),
    WebViewDependencies.datadogPlugin(),
    WebViewDependencies.rumAttributes.value,
    WebViewDependencies.scriptInjector()
  )

  constructor(context: Context) : this(context, 0.toByte())

  init {
    webChromeClient = ChromeClient()
    webViewClient = ViewClient()
    overScrollMode = WebView.OVER_SCROLL_NEVER
    settings.cacheMode = WebSettings.LOAD_NO_CACHE
    settings.javaScriptEnabled = true
    settings.textZoom = 100
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    settings.domStorageEnabled = true
    isFocusable = true
    isFocusableInTouchMode = true
    isHapticFeedbackEnabled = true
    isClickable = true

    // Remote debugging of page content is switched on only when the default shared preferences
    // hold true under the key produced by decryptString; a missing key leaves it off.
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val preferenceKey = decryptString(
      charArrayOf(),
      18 - java.lang.Long.signum(elapsedRealtime),
      (103 - Gravity.getAbsoluteGravity(0, 0)).toByte()
    )
    WebView.setWebContentsDebuggingEnabled(
      preferences.getBoolean(preferenceKey.intern(), false)
    )

    // handleTouch returns false, so the WebView still processes each touch after focus is
    // requested.
    setOnTouchListener { v, event -> handleTouch(v, event) }
  }

  /**
   * Goes through super.loadUrl directly, so the blank page skips addUrlAuth, the interceptor
   * registration and the query cleanup in load; pageLoaded is reset until a page reports finished
   * again.
   */
  override fun clearView() {
    super.loadUrl("about:blank")
    setPageLoaded(false)
    scrollX = 0
    scrollY = 0
  }

  fun load(urlToLoad: String, map: Map<String, String>?) {
    addUrlAuth(urlToLoad)
    addJavascriptInterface(XhrInterceptor(), "interceptor")
    if (map != null) {
      loadUrl(extractHost(urlToLoad), map)
    } else {
      loadUrl(extractHost(urlToLoad))
    }
  }

  /**
   * The result callback is empty, so the script's return value is discarded.
   */
  fun evaluateScript(script: String) {
    evaluateJavascript(script) { }
  }

  /**
   * Called from onPageFinished after the XHR hooks are injected and setPageLoaded(true) has run.
   */
  fun injectScripts() {
    if (willAppearJs != null) {
      evaluateScript(willAppearJs!!)
    }
    if (onLoadJs != null) {
      evaluateScript(onLoadJs!!)
    }
    if (didAppearJs != null) {
      evaluateScript(didAppearJs!!)
    }
  }

  fun setOnLoadJs(onLoadJs: String?) {
    this.onLoadJs = onLoadJs
  }

  fun setWillAppearJs(willAppearJs: String?) {
    this.willAppearJs = willAppearJs
  }

  fun setDidAppearJs(didAppearJs: String?) {
    this.didAppearJs = didAppearJs
  }

  fun setPageLoaded(pageLoaded: Boolean) {
    if (pageLoaded) {
      progressListener?.let {
        // The progress listener has nothing to be notified of
      }
    }
    this.pageLoaded = pageLoaded
  }

  fun isPageLoaded(): Boolean {
    return pageLoaded
  }

  fun getReceiver(): OnUrlRequestedListener? {
    return receiver
  }

  fun setOnUrlRequestedListener(receiver: OnUrlRequestedListener?) {
    this.receiver = receiver
  }

  fun isActive(): Boolean {
    return active
  }

  fun setActive(active: Boolean) {
    this.active = active
  }

  fun setProgressListener(progressCallback: ProgressListener?) {
    progressListener = progressCallback
  }

  /**
   * If we have basic auth credentials add them.
   *
   * @param urlToLoad - url to load in the webView
   */
  private fun addUrlAuth(urlToLoad: String) {
    try {
      val url = URL(urlToLoad)
      val userInfo = url.userInfo
      val info = userInfo.split(":").toTypedArray()
      var port = ""
      // Other protocols leave port empty, so their credentials are keyed by the bare host.
      when (url.protocol) {
        "http" -> port = DEFAULT_HTTP_PORT
        "https" -> port = DEFAULT_HTTPS_PORT
      }
      setHttpAuthUsernamePassword(url.host + port, DEFAULT_REALM, info[0], info[1])
    } catch (e: Exception) {
      Logger.info("Unable to apply auth params")
    }
  }

  /**
   * Handle touch event. In case the webview isn't focused, request focus.
   *
   * @param view  to use attach touch listener to.
   * @param event that was triggered.
   */
  private fun handleTouch(view: View, event: MotionEvent): Boolean {
    try {
      val action = event.action
      // Reacts only to ACTION_DOWN and ACTION_UP, so a tap on an unfocused WebView gives it focus.
      if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
        if (!view.hasFocus()) {
          view.requestFocus()
        }
      }
    } catch (e: Exception) {
      Logger.error(e, "Failed to request focus from webview")
    }
    // Returning false leaves the event unconsumed, so scrolling and clicks still reach the
    // WebView.
    return false
  }

  /**
   * onUrlRequested returns true to let a resource go through the plugin and false to leave it to
   * the WebView; onAppSchemeUrl receives urls starting with "eventapp".
   */
  interface OnUrlRequestedListener {
    fun onUrlRequested(url: Uri): Boolean
    fun onAppSchemeUrl(url: String)
  }

  interface ProgressListener {
  }

  /**
   * One captured XHR: the absolute url with its fragment, the headers parsed from the JSON the
   * hook sent, and the raw body.
   */
  class PendingRequest(
    @JvmField var url: String,
    @JvmField var headers: Map<String, String>,
    @JvmField var body: String?
  )

  /**
   * Injects XHR hooks that forward the url, method, headers and body of every request to the
   * "interceptor" JavaScript interface.
   */
  private fun injectXhrInterceptors() {
    /**
     * Each hook first checks for the saved original, so re-running these after every page finish
     * wraps the prototype only once. open appends "#eventappfix" plus a random number so every
     * request url is distinct, and it starts the _headers object that the setRequestHeader hook
     * fills. send reports page url, tagged url, method, headers as JSON and body through the
     * synchronous bridge call before the real send.
     */
    loadUrl("javascript:if(!XMLHttpRequest.prototype.reallyOpen) {XMLHttpRequest.prototype.reallyOpen=XMLHttpRequest.prototype.open;" +
        "XMLHttpRequest.prototype.open=function(method,url,async,user,password){this._url = url + '#eventappfix' + Math.random(); " +
        "this._headers={}; this._method = method; this.reallyOpen(method,this._url,async,user,password);}}")

    loadUrl("javascript:if(!XMLHttpRequest.prototype.reallySetRequestHeader) {XMLHttpRequest.prototype.reallySetRequestHeader=XMLHttpRequest." +
        "prototype.setRequestHeader;XMLHttpRequest.prototype.setRequestHeader=function(key, value){this._headers[key]=value; " +
        "this.reallySetRequestHeader(key, value);}}")

    loadUrl("javascript:if(!XMLHttpRequest.prototype.reallySend) {XMLHttpRequest.prototype.reallySend=XMLHttpRequest.prototype.send;" +
        "XMLHttpRequest.prototype.send=function(body){window.interceptor.interceptSend(location.href, this._url, this._method, " +
        "JSON.stringify(this._headers), body);this.reallySend(body);}}")
  }

  /**
   * Replaces every "?" after the first one with "&".
   */
  private fun buildUrl(url: String): String {
    // Example: "a?x=1?y=2?z" has three '?', so the text after the first keeps its content but its
    // '?' become '&', giving "a?x=1&y=2&z"; with zero or one '?' the url is returned unchanged.
    var count = 0
    (0 until url.length).forEach { i ->
      val c = url[i].toString()
      if (c == "?") {
        count++
      }
    }
    if (count > 1) {
      var exactIndex = url.length
      for (i in 0 until url.length) {
        val c = url[i].toString()
        if (c == "?") {
          exactIndex = i
          break
        }
      }
      val first = url.substring(0, exactIndex + 1)
      val second = url.substring(exactIndex + 1, url.length)
      val replacedSecond = second.replace("?", "&")
      return first + replacedSecond
    } else {
      return url
    }
  }

  /**
   * Removes the "auth_key" and "private_key" query params from the url, unless the attributes
   * ask to keep them.
   *
   * @param url - to parse.
   */
  private fun extractHost(url: String): String {
    // Rebuilds the query from the parsed names, copying each except auth_key and private_key; a
    // name repeated in the url keeps only its first value, since getQueryParameter returns the
    // first. Any parse failure returns the url untouched.
    if (!rumAttributes.keepAuthParams()) {
      try {
        val parsedUrl = Uri.parse(url)
        val cleanUri = parsedUrl.buildUpon().clearQuery()
        for (name in parsedUrl.queryParameterNames) {
          if ("auth_key" != name && "private_key" != name) {
            cleanUri.appendQueryParameter(name, parsedUrl.getQueryParameter(name))
          }
        }
        return cleanUri.build().toString()
      } catch (ignored: Throwable) {
      }
    }

    return url
  }

  /**
   * Rewrites dbnode urls to the matching webapp endpoints.
   *
   * @param url - the url to fix
   * @return the fixed url
   */
  private fun rewriteDbNodeUrl(url: String): String {
    if (!url.contains("dbnode-ev")) {
      return url
    }

    try {
      val regex = Regex("/dbnode-ev-([0-9a-z]{32})/_design/(.*)/(.*)/(.*)/(.*)/(.*)$")
      val regexResult = regex.find(url)!!
      return regex.replace(url, "/${regexResult.groupValues[1]}/webapp/doc?attachment=${regexResult.groupValues[3]}/${regexResult.groupValues[4]}/${regexResult.groupValues[5]}/${regexResult.groupValues[6]}&id=_design/${regexResult.groupValues[2]}")
    } catch (e: Exception) {
    }

    try {
      val regex = Regex("/dbnode-ev-([0-9a-z]{32})/_design/(.*)/(.*)/(.*)/(.*)$")
      val regexResult = regex.find(url)!!
      return regex.replace(url, "/${regexResult.groupValues[1]}/webapp/doc?attachment=${regexResult.groupValues[3]}/${regexResult.groupValues[4]}/${regexResult.groupValues[5]}&id=_design/${regexResult.groupValues[2]}")
    } catch (e: Exception) {
    }

    try {
      val regex = Regex("/dbnode-ev-([0-9a-z]{32})/_design/(.*)/(.*)/(.*)$")
      val regexResult = regex.find(url)!!
      return regex.replace(url, "/${regexResult.groupValues[1]}/webapp/doc?attachment=${regexResult.groupValues[3]}/${regexResult.groupValues[4]}&id=_design/${regexResult.groupValues[2]}")
    } catch (e: Exception) {
    }

    try {
      // The captured rest keeps its own '?', so "/dbnode-ev-<id>/_all_docs?limit=1" becomes
      // "/<id>/webapp/bootstrap-resources-fstg??limit=1", which buildUrl in shouldInterceptRequest
      // turns into "...fstg?&limit=1".
      val regex = Regex("/dbnode-ev-([0-9a-z]{32})/_all_docs(.*)$")
      val regexResult = regex.find(url)!!
      return regex.replace(url, "/${regexResult.groupValues[1]}/webapp/bootstrap-resources-fstg?${regexResult.groupValues[2]}")
    } catch (e: Exception) {
    }

    try {
      // Catch-all for other dbnode paths: the greedy group takes everything up to the last slash
      // as the id, and the last segment becomes the attachment.
      val regex = Regex("/dbnode-ev-([0-9a-z]{32})/(.*)/(.*)$")
      val regexResult = regex.find(url)!!
      return regex.replace(url, "/${regexResult.groupValues[1]}/webapp/doc?attachment=${regexResult.groupValues[3]}&id=${regexResult.groupValues[2]}")
    } catch (e: Exception) {
    }

    return url
  }

  private fun openFileChooser(
    activity: PrireRoActivity,
    callback: ValueCallback<Array<Uri>>?,
    params: WebChromeClient.FileChooserParams?
  ) {
    // A callback left from an earlier chooser is answered with null first, since WebView expects
    // each file callback to get exactly one value before another chooser opens.
    if (activity.filePathCallback != null) {
      activity.filePathCallback?.onReceiveValue(null)
      activity.filePathCallback = null
      activity.pendingFileChooserData = null
    }
    try {
      // The callback is stored on the activity, and the chooser is started under request code
      // 1004, the code its result returns with.
      activity.filePathCallback = callback
      activity.startActivityForResult(params!!.createIntent(), 1004)
    } catch (e: ActivityNotFoundException) {
      // When no app handles the chooser intent, the callback is cleared from the activity and
      // answered with null so the page's file input is released, and a toast tells the user.
      activity.filePathCallback = null
      activity.pendingFileChooserData = null
      callback?.onReceiveValue(null)
      Toast.makeText(activity, "Cannot open file chooser", Toast.LENGTH_LONG).show()
    }
  }

  private fun showPermissionDialog(activity: PrireRoActivity) {
    // Shown after a denied storage request: the positive button opens the app's system settings
    // through PermissionUtils, the negative one only dismisses.
    val builder = AlertDialogBuilder(activity)
    builder.setTitle("Grant permissions")
    builder.setPositiveButton("Settings") { _, _ -> PermissionUtils.openAppSettings(activity) }
    builder.setNegativeButton("Cancel", null)
    builder.setMessage("You have to grant Storage permissions in order to pick a picture")
    builder.create().show()
  }

  inner class ChromeClient : WebChromeClient() {
    override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
      // Every prompt() is confirmed at once without showing a dialog; returning true tells WebView
      // the prompt was handled.
      result.confirm()
      return true
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
      // Console output goes to Logger at debug level; returning true marks the message as handled.
      Logger.debug("[console message]: %s", consoleMessage.message())
      return true
    }

    override fun onShowFileChooser(
      webView: WebView?,
      filePathCallback: ValueCallback<Array<Uri>>?,
      fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
      val activity = ActivityUtils.findActivity(this@InterceptingWebView)
      if (activity != null) {
        // Permission is checked before the chooser opens; on denial the callback still gets null
        // so the input can be used again, and the dialog points the user to settings.
        activity.requestStoragePermission { granted: Boolean ->
          if (granted) {
            openFileChooser(activity, filePathCallback, fileChooserParams)
          } else {
            filePathCallback?.onReceiveValue(null)
            showPermissionDialog(activity)
          }
        }
      }
      // Without an activity the callback is never called, so the WebView handles the input itself.
      return activity != null
    }
  }

  /**
   * Registered as window.interceptor by load; its method is called from page JavaScript on the
   * bridge thread, not the UI thread.
   */
  inner class XhrInterceptor {
    @JavascriptInterface
    @Throws(URISyntaxException::class, IOException::class)
    fun interceptSend(baseUrl: String?, webViewUrl: String?, method: String?, headers: String?, body: String?) {
      try {
        val url = URI(baseUrl).resolve(URI(webViewUrl))
        val headersMap: Map<String, String> = ObjectMapperFactory.getMapper().readValue(headers, object : TypeReference<Map<String, String>>() {})
        val pendingRequest = PendingRequest(url.toString(), headersMap, body)
        pendingRequests[pendingRequest.url] = pendingRequest
      } catch (e: Exception) {
        // A malformed url, or headers JSON that is not a flat string map, is logged and nothing is
        // recorded, so that request later reaches the plugin without captured data.
        Logger.warn(e, "Impossible to parse url")
      }
    }
  }

  inner class ViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
      super.onPageFinished(view, url)
      // Hooks are injected first, so XHRs started by the scripts in injectScripts are already
      // captured.
      injectXhrInterceptors()
      setPageLoaded(true)
      injectScripts()
      injector
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
      val uri = request.url
      val s = uri.toString()

      // mailto links become an ACTION_SEND text intent with recipient, subject, cc and body; if
      // parsing or starting it fails, false is returned and the WebView handles the url.
      if (s.startsWith("mailto:")) {
        try {
          val mailTo = MailTo.parse(s)
          val i = Intent(Intent.ACTION_SEND)
          i.type = "text/plain"
          i.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
          i.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
          i.putExtra(Intent.EXTRA_CC, mailTo.cc)
          i.putExtra(Intent.EXTRA_TEXT, mailTo.body)
          context.startActivity(i)
          return true
        } catch (e: Exception) {
          Logger.warn(e, "Unable to parse mailto url! :: $s")
        }

        return false
      }

      if (s.startsWith("")) {
        val bb = Intent(Intent.ACTION_VIEW, Uri.parse(s))
        context.startActivity(bb)
        return true
      }

      if (s.startsWith("eventapp")) {
        val receiver = (view as InterceptingWebView).getReceiver() ?: return true
        receiver.onAppSchemeUrl(s)
        return true
      }

      try {
        val receiver = (view as InterceptingWebView).getReceiver() ?: return false

        // the listener accepted the url, let the webview load it
        if (receiver.onUrlRequested(uri)) {
          return false
        }
        // the listener rejected the url, don't load it
        return true
      } catch (e: Exception) {
        Logger.error(e, "Unable to execute listener!")
      }

      return false
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
      val uri = request.url
      var originalHost = uri.toString()
      val receiver = (view as InterceptingWebView).getReceiver()
      // A listener answering false leaves the request to the WebView's own network stack by
      // returning null; with no listener every request goes to the plugin.
      if (receiver != null && !receiver.onUrlRequested(uri)) {
        return null
      }
      try {
        // The injector is read before and after the request is handled
        injector

        // The captured XHR is removed using the raw url before the fragment is cut, the form
        // interceptSend stored; other loads find nothing and pass null as data.
        val data = pendingRequests.remove(originalHost)

        if (originalHost.contains("#")) {
          originalHost = originalHost.split("#").toTypedArray()[0]
        }

        if (originalHost.substring(originalHost.length - 1) == "?") {
          originalHost = originalHost.substring(0, originalHost.length - 1)
        }

        val decodeHost = URLDecoder.decode(originalHost, "UTF-8")
        // rewriteDbNodeUrl runs first, buildUrl then repairs the extra '?' a rewrite can add, and
        // extractHost drops auth parameters; the plugin receives both the decoded and the fixed
        // url.
        val fixedUrl = extractHost(buildUrl(rewriteDbNodeUrl(decodeHost)))
        // A url with no extension yields an empty string, which has no MIME mapping, so mimeType
        // ends up null.
        val ext = MimeTypeMap.getFileExtensionFromUrl(fixedUrl)
        val mimeType = if (ext != null) {
          MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(ext)
        } else {
          null
        }

        // runBlocking holds this loader thread until fetch returns; shouldInterceptRequest is not
        // called on the UI thread, so only this resource waits.
        return runBlocking {
          plugin.fetch(serializer, mapper, mimeType, decodeHost, fixedUrl, request, data)
        }
      } catch (e: Exception) {
        // Any failure falls to the null return below, letting WebView load the url itself.
        Logger.error(e, "Unable to process url: $originalHost")
      } finally {
        injector
      }
      return null
    }

    override fun onLoadResource(view: WebView, url: String) {
      // App-scheme resources are reported to the listener and not passed to super; with no
      // listener they are ignored.
      if (url.startsWith("eventapp")) {
        val receiver = (view as InterceptingWebView).getReceiver() ?: return
        receiver.onAppSchemeUrl(url)
        return
      }

      super.onLoadResource(view, url)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
      // The handler is neither told to proceed nor to cancel
    }
  }

  /**
   * Value holder equal only to an instance of the exact same class with an equal feature list,
   * with matching hashCode; toString for features a and b gives "WindowLayoutInfo{
   * DisplayFeatures[a, b] }".
   */
  class WindowLayoutInfo(
    @JvmField var displayFeatures: List<DisplayFeature>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other != null && javaClass == other.javaClass) {
        val that = other as WindowLayoutInfo
        return displayFeatures == that.displayFeatures
      }
      return false
    }

    override fun hashCode(): Int {
      return displayFeatures.hashCode()
    }

    override fun toString(): String {
      return displayFeatures.joinToString(", ", "WindowLayoutInfo{ DisplayFeatures[", "] }")
    }
  }

  companion object {
    /**
     * Appended to the host when basic-auth credentials are stored, so the key has the form
     * host:port.
     */
    private const val DEFAULT_HTTP_PORT = ":80"
    private const val DEFAULT_HTTPS_PORT = ":443"
    private const val DEFAULT_REALM = "server"

    private val keyBytes = byteArrayOf()
    private var pageAddress: CharArray? = charArrayOf()
    private var pageSeed: Char = '\u693a'

    /**
     * Builds the name of a runtime method from [keyBytes].
     */
    private fun decodeName(first: Int, second: Int, seed: Byte): String {
      // Output length is 1 - second * 3; the first byte is seed + 97 and each later byte adds the
      // next keyBytes entry from index 4 - first * 3 on. With second 0 the length is 1, so the
      // loop returns after one byte and keyBytes is never read.
      val bytes = keyBytes
      val length = 1 - second * 3
      var value = seed + 97
      var index = 3 - first * 3
      val out = ByteArray(length)
      var position = -1
      val last = length - 1
      while (true) {
        position++
        index++
        out[position] = value.toByte()
        if (position == last) {
          // Each byte is widened without sign, so values above 127 map to chars 128 to 255.
          return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
        }
        value += bytes[index]
      }
    }

    /**
     * Invokes a static method of a runtime class, rethrowing the cause of a failed invocation.
     */
    private fun invokeHidden(
      id: Int,
      seed: Char,
      kind: Int,
      name: String,
      parameterTypes: Array<Class<*>>,
      vararg args: Any?
    ): Any? {
      try {
        // The class comes from RuntimeClasses.find; the method is looked up by name and parameter
        // types and called as static with a null receiver.
        val type = RuntimeClasses.find(id, seed, kind) as Class<*>
        return type.getMethod(name, *parameterTypes).invoke(null, *args)
      } catch (e: Throwable) {
        // Reflection wraps the called method's exception in InvocationTargetException, so throwing
        // the cause surfaces the original; a throwable without a cause is rethrown unchanged.
        throw e.cause ?: e
      }
    }

    /**
     * Decodes a string that is stored in enciphered form.
     */
    private fun decryptString(input: CharArray, length: Int, offset: Byte): String {
      val state = CipherState()
      var table = pageAddress
      // Each pageAddress character is mapped through the same reflective call to build the
      // substitution table; a null pageAddress leaves table null.
      if (table != null) {
        val mapped = CharArray(table.size)
        for (k in table.indices) {
          mapped[k] = invokeHidden(
            Color.rgb(0, 0, 0) + 16778069,
            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
            3 - ExpandableListView.getPackedPositionGroup(0L),
            decodeName(0, 0, keyBytes.size.toByte()),
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
            table[k].code
          ) as Char
        }
        table = mapped
      }

      val complex = TypedValue.complexToFloat(0)
      val width = invokeHidden(
        KeyEvent.normalizeMetaState(0) + 853,
        (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
        3 - (android.os.Process.myPid() shr 22),
        decodeName(0, 0, keyBytes.size.toByte()),
        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
        pageSeed.code
      ) as Char

      val output = CharArray(length)
      val pairLength: Int
      // With an odd length the last character has no partner, so it is only shifted down by offset
      // and the pair loop covers the first length - 1 characters.
      if (length % 2 != 0) {
        pairLength = length - 1
        output[pairLength] = (input[pairLength].code - offset).toChar()
      } else {
        pairLength = length
      }

      if (pairLength > 1) {
        state.index = 0
        while (state.index < pairLength) {
          state.first = input[state.index]
          state.second = input[state.index + 1]
          // Equal characters in a pair are each shifted down by offset. Other pairs are placed in
          // a grid width columns wide: row is code / width and column code % width, so with width
          // 5 a code of 13 sits at row 2, column 3.
          if (state.first == state.second) {
            output[state.index] = (state.first.code - offset).toChar()
            output[state.index + 1] = (state.second.code - offset).toChar()
          } else {
            state.firstRow = state.first.code / width.code
            state.firstColumn = state.first.code % width.code
            state.secondRow = state.second.code / width.code
            val column = invokeHidden(
              (ViewConfiguration.getDoubleTapTimeout() shr 16) + 856,
              (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
              33 - (ViewConfiguration.getTapTimeout() shr 16),
              decodeName(0, 0, 0),
              arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java),
              state, state, width.code, state
            ) as Int
            if (column == state.secondColumn) {
              invokeHidden(
                ExpandableListView.getPackedPositionChild(0L) + 896,
                (32526 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                3 - TextUtils.getOffsetAfter("", 0),
                decodeName(0, 0, 5),
                arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                state, state, width.code, width.code
              )
              // Same-column case: the second row moves up one with wraparound, so with width 5 row
              // 0 becomes row 4.
              state.secondRow = (state.secondRow + width.code - 1) % width.code
              val firstPosition = state.firstRow * width.code + state.firstColumn
              val secondPosition = state.secondRow * width.code + state.secondColumn
              output[state.index] = table!![firstPosition]
              output[state.index + 1] = table[secondPosition]
            } else if (state.firstRow == state.secondRow) {
              // Same-row case: both columns move one to the left with wraparound, so column 0
              // becomes the last column.
              state.firstColumn = (state.firstColumn + width.code - 1) % width.code
              state.secondColumn = (state.secondColumn + width.code - 1) % width.code
              val firstPosition = state.firstRow * width.code + state.firstColumn
              val secondPosition = state.secondRow * width.code + state.secondColumn
              output[state.index] = table!![firstPosition]
              output[state.index + 1] = table[secondPosition]
            } else {
              // Otherwise each character keeps its own row and takes the other's column.
              val firstPosition = state.firstRow * width.code + state.secondColumn
              val secondPosition = state.secondRow * width.code + state.firstColumn
              output[state.index] = table!![firstPosition]
              output[state.index + 1] = table[secondPosition]
            }
          }
          state.index += 2
        }
      }

      for (k in 0 until length) {
        // Every character, shifted or substituted, is XORed with one fixed mask before the string
        // is built.
        output[k] = (output[k].code xor 0x359a).toChar()
      }
      return String(output)
    }
  }
}
