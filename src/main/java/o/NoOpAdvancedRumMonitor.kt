/*
 * Backs a web-view screen whose navigation document comes from a SavedStateHandle, and exposes
 * three Compose states: the event to load, a list of web content entries and an auto-join flag.
 * Construction sets the flag from the document's breakout id and, if isAutoJoin then passes,
 * appends an AutoJoin entry; the breakout listener repeats that step when a signal arrives.
 * buildRequest turns the document's URL and headers into the load event, and interceptUrl decides
 * which navigations are kept. Factory takes the dependencies from the app's service locator.
 */
package o

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import app.AppDependencies
import app.NavDocContext
import app.SignalWebSocketClient
import common.AbstractSavedStateFactory
import common.TemplateRenderer
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.utils.RenderValues
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Job
import app.SignalWebSocketClient as SignalHub
import app.AppDependencies as ServiceLocator

class NoOpAdvancedRumMonitor(eventMapper: NoOpSpanEventMapper, signalName: SignalHub,
rumAttributes: RumAttributes = ServiceLocator.rumAttributes,
rumSession: DelayPolicy = DefaultDelayPolicy, initialWebViewNavDoc: SavedStateHandle) : NavDocContext<WebViewNavDoc>(initialWebViewNavDoc) {
    private val spanEventMapper: NoOpSpanEventMapper = eventMapper
    val signalName: SignalHub = signalName
    internal val rumAttributes: RumAttributes = rumAttributes
    internal val rumSession: DelayPolicy = rumSession
    var videoBreakoutId: String? = null
    var sessionJob: Job? = null
    var signalListener: SignalWebSocketClient.SignalListener? = null
    // The page's first load waits for the attributes' load delay when set and the delay policy allows it
    var delayInitialLoad = false
    val breakoutIdState: BooleanState<WebViewEvent> = mutableStateOf(WebViewEvent.Empty)
    val attributesState: BooleanState<List<WebContent>> = mutableStateOf(emptyList())
    val autoJoinState: BooleanState<Boolean> = mutableStateOf(false)

    /**
     * Runs after all properties above are set, which isAutoJoin needs because it reads
     * spanEventMapper and autoJoinState; a null or empty breakout id leaves the flag false and the
     * list empty.
     */
    init {
        autoJoinState.value = navDoc!!.videoBreakoutId?.isNotEmpty() ?: false
        if (isAutoJoin()) {
            attributesState.value = attributesState.value + WebContent.AutoJoin
        }
    }

    /**
     * The requested model type is reached through an unchecked cast.
     */
    class Factory(owner: SavedStateOwner, defaultArgs: Bundle?) : AbstractSavedStateFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val eventMapper = AppDependencies.spanEventMapper
            val signalName = SignalWebSocketClient.instance
            val rumAttributes = ServiceLocator.rumAttributes
            val rumSession = DefaultDelayPolicy
            @Suppress("UNCHECKED_CAST")
            return NoOpAdvancedRumMonitor(eventMapper, signalName, rumAttributes, rumSession, handle) as T
        }
    }
    class HelpBoxVisibilityListener private constructor() : VisibilityListener {
        private lateinit var screen: PreferenceScreen

        constructor(parent: PreferenceScreen) : this() {
            screen = parent
        }

        /**
         * Cancels a running hide animation first so it cannot finish after the show; the show
         * animator starts only while the help box is INVISIBLE, so calls made while it is visible
         * only cancel.
         */
        override fun onShow() {
            screen.run {
                onHideAnimator.cancel()
                if (helpBox.visibility == View.INVISIBLE) {
                    helpBox.visibility = View.VISIBLE
                    animate()
                    onShowAnimator.start()
                }
            }
        }

        /**
         * Does not change visibility here and does not cancel the show animator.
         */
        override fun onHide() {
            screen.run {
                animate()
                onHideAnimator.start()
            }
        }
    }

    // Returns true for PrireRo and callback URLs and for allowed redirects; any other http URL that is
    // not an image, video or audio resource is handed to onUnhandled.
    fun interceptUrl(url: Uri, onUnhandled: (Uri) -> Unit): Boolean {
        // Matches skip every later check and return true, e.g. any URL carrying callback= in its
        // text.
        val isSkipUrls = url.authority?.contains("prirero") == true
                || url.scheme?.startsWith("cbl") == true
                || url.toString().contains("callback=")
        if (!isSkipUrls) {
            val newUrl = url.scheme?.startsWith("http") == true
            // startsWith("http") also accepts https; redirects count only for these schemes and
            // only when the document permits them.
            val isRedirectAllowed = newUrl && navDoc!!.webviewRedirectAllowed
            if (!isRedirectAllowed) {
                if (!newUrl) {
                    return false
                }
                val permittedResourceTypesRegex = Regex("image|video|audio")
                // Guessed from the name alone, so a URL ending in .png maps to image/png and
                // returns false without any network access.
                val resourceType = URLConnection.guessContentTypeFromName(url.toString())
                if (resourceType?.contains(permittedResourceTypesRegex) != true) {
                    // Fetches the Content-Type header over a real connection, which blocks the
                    // caller; any exception, including a missing header failing the String
                    // assignment, yields false and sends the URL to onUnhandled.
                    val isMediaResource = runCatching {
                        val connection = URL(url.toString()).openConnection()
                        try {
                            val contentType: String = connection.contentType
                            contentType.contains(permittedResourceTypesRegex)
                        } finally {
                            (connection as? HttpURLConnection)?.disconnect()
                        }
                    }.getOrDefault(false)
                    if (!isMediaResource) {
                        onUnhandled(url)
                    }
                }
                return false
            }
        }
        return true
    }


    fun buildRequest(): WebViewEvent.PrireRoWebView {
        val renderValues = RenderValues()
        val webViewNavDoc = navDoc!!
        val url = TemplateRenderer.render(webViewNavDoc.url, renderValues)
        val uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("cbl", false.toString())
                .toString()
        // If two keys render to the same text, the later entry's value wins; values are rendered
        // from toString(), so non-string values become text.
        val headers = webViewNavDoc.requestHeaders
                .mapKeys { (key, _) ->
                    TemplateRenderer.render(key, renderValues)
                }
                .mapValuesTo(HashMap<String, String>(webViewNavDoc.requestHeaders.size)) { (_, value) ->
                    TemplateRenderer.render(value.toString(), renderValues)
                }
        return WebViewEvent.PrireRoWebView(webViewNavDoc, uri, headers)
    }

    fun isAutoJoin(): Boolean {
        if (spanEventMapper.isEventSet && autoJoinState.value) {
            // Keyed by the page's fp_type, e.g. group gives group-video-call; a missing fp_type, a
            // missing entry or a non-map value falls back to an empty map.
            val settings = pageKey()?.let { spanEventMapper.event.eventSettings?.get(it) } as? Map<*, *>
            // Only a Boolean counts, so the string "true" yields false.
            return (settings ?: emptyMap<Any, Any>())["auto-join"] as? Boolean
            ?: false
        }
        return false
    }

    private fun pageKey() = ((navDoc!!.pageParams["fp_type"] as? String)?.let {
        String.format("%s-video-call", it)
    })

    /**
     * Drops every entry with this id; an unknown id still assigns a new, equal list.
     */
    fun removeAttributes(id: Long) {
        attributesState.value = attributesState.value.filter { it.id != id }
    }
}
