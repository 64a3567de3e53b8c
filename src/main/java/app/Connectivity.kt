/*
 * Builds the app's top bar and web view screens for a composer-driven UI, and gathers screen-model
 * factories into one combined factory. RemoveViewRunnable detaches a view from its container.
 * CachedNetworkCapabilities is a palette with contrast mode switched off, so most lookups return
 * an unspecified color, null or no style. AppTopBar tracks which arguments changed in a bit mask,
 * fills in defaults and remembers a toolbar state that supplies fallback colors and the back
 * label. WebViewComposable embeds one reused web view, runs at most one pending controller command
 * per update and ties the view's pause, resume and teardown to the lifecycle owner.
 */
package app

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.lifecycle.Lifecycle
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ContrastModeColor
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass

/**
 * Detaches a view from the container it was added to.
 */
class RemoveViewRunnable(private val view: DetachableView) : Runnable {

    /**
     * Does nothing when the view currently has no container.
     */
    override fun run() {
        val group: ViewGroup? = view.container
        group?.removeView(view)
    }
}

/**
 * The constructor argument is never read, so every instance behaves the same; the two public
 * constructors both end up passing false.
 */
class CachedNetworkCapabilities private constructor(isInContrastMode: Boolean) : ContrastPalette {

    // The contrast variant stays disabled whatever the constructor receives.
    private val canCheckCanTransferData: Boolean = false

    /**
     * The marker byte is ignored.
     */
    constructor(marker: Byte) : this(false)

    constructor() : this(0.toByte())

    /**
     * Returns null for every node and text, so callers get no palette-based color from this class.
     */
    override fun resolveColor(node: JsonNode, text: String): ThemeColor? {
        return null
    }

    override fun isContrastMode(): Boolean {
        return canCheckCanTransferData
    }

    /**
     * Gives the same packed value as the Primary entry in adjustColor; topBarBackgroundColor below
     * does too.
     */
    override fun primaryColor(): Long {
        return ThemeColor.fromValue((4294659861L and 0xffffffffL) shl 32)
    }

    override fun topBarBackgroundColor(): Long {
        return ThemeColor.fromValue((4294659861L and 0xffffffffL) shl 32)
    }

    override fun topBarContentColor(): Long {
        return ThemeColor.unspecified()
    }

    override fun colorForMode(node: JsonNode, text: String, opacity: ContrastModeColor): Long {
        return ThemeColor.unspecified()
    }

    override fun colorFor(text: String, node: JsonNode): Long {
        return ThemeColor.unspecified()
    }

    /**
     * With contrast mode off the incoming color is returned untouched, so the opacity and
     * emphasize arguments have no effect.
     */
    override fun adjustColor(color: Long, opacity: ContrastModeColor, emphasize: Boolean): Long {
        if (!canCheckCanTransferData) {
            return color
        }
        // ARGB values are moved into the high 32 bits of the packed color
        val write: Long = when (opacity) {
            // The mask keeps only the low 32 bits of each literal before the shift, so the color
            // lands cleanly in the upper half of the Long.
            ContrastModeColor.Primary -> ThemeColor.fromValue((4294659861L and 0xffffffffL) shl 32)
            ContrastModeColor.Foreground1 -> ThemeColor.fromValue((4293191403L and 0xffffffffL) shl 32)
            ContrastModeColor.Foreground2 -> ThemeColor.fromValue((4289835960L and 0xffffffffL) shl 32)
            ContrastModeColor.Background1 -> ThemeColor.fromValue((4282335297L and 0xffffffffL) shl 32)
            ContrastModeColor.Background2 -> ThemeColor.fromValue((4281348918L and 0xffffffffL) shl 32)
            ContrastModeColor.Background3 -> ThemeColor.fromValue((4280624679L and 0xffffffffL) shl 32)
            ContrastModeColor.Background4 -> ThemeColor.fromValue((4279769370L and 0xffffffffL) shl 32)
            // This literal already fits in 32 bits, so it is shifted without a mask.
            ContrastModeColor.Background5 -> ThemeColor.fromValue(234881023L shl 32)
        }
        return write
    }

    override fun styleFor(text: String, node: JsonNode, opacity: ContrastModeColor): PaletteStyle {
        return PaletteStyle.none()
    }
}

/**
 * Collects typed screen-model factories one by one and then combines them into a single factory.
 */
class Connectivity {

    /**
     * Entries are kept in registration order, and registering the same class twice keeps both
     * entries.
     */
    private val Content: MutableList<TypedFactory<*>> = ArrayList()

    /**
     * Pairs the model's Java class with its creation function, so the combined factory can tell
     * which function builds which model type.
     */
    fun <T : ScreenModel> register(kc: KClass<T>, factory: (CreationArgs) -> T) {
        Content.add(TypedFactory(kc.java, factory))
    }

    /**
     * toTypedArray copies the current list into a new array, so factories registered after this
     * call are not in the factory it returns.
     */
    fun build(): ModelFactories.Factory {
        return MultiFactory(*Content.toTypedArray())
    }

    companion object {

        /**
         * Renders a top app bar whose optional title, colors, back handler, elevation and actions
         * fall back to defaults; the bits set in defaults say which arguments to replace, and
         * changed carries what the caller already knows about each argument.
         */
        @JvmStatic
        fun AppTopBar(
            title: String?,
            backgroundColor: ThemeColor?,
            contentColor: ThemeColor?,
            onBack: (() -> Unit)?,
            elevation: Float,
            actions: Function3<FragmentStrictMode.RemoteActionCompatParcelizer, UiComposer, Int, Unit>?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            // Every group opened here, the restart group and the replaceable groups below, must be
            // closed in the same order for the composer's slot table to stay consistent.
            val restartComposer = composer.startRestartGroup(1326504684)
            // "dirty" collects which arguments changed, "defaults" which ones take their default value
            val titleDefault = defaults and 1
            var currentTitle = title
            var dirty: Int
            // A defaulted argument gets 6 in its slot, and after the skip mask below that counts
            // as unchanged.
            if (titleDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                // The composer is asked only when the caller has left the title's bits empty;
                // otherwise the caller's bits are kept as they are.
                dirty = (if (restartComposer.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val backgroundDefault = defaults and 2
            var currentBackground = backgroundColor
            if (backgroundDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (restartComposer.changed(backgroundColor)) 32 else 16)
            }
            val contentDefault = defaults and 4
            var currentContent = contentColor
            if (contentDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (restartComposer.changed(contentColor)) 256 else 128)
            }
            val onBackDefault = defaults and 8
            var currentOnBack = onBack
            if (onBackDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (restartComposer.changed(onBack)) 2048 else 1024)
            }
            var currentElevation = elevation
            // Elevation has no separate default branch: when it is defaulted it is simply reported
            // as unchanged with 8192.
            if ((0xe000 and changed) == 0) {
                val elevationBits: Int
                if ((defaults and 0x10) == 0 && restartComposer.changedFloat(elevation)) {
                    elevationBits = 16384
                } else {
                    elevationBits = 8192
                }
                dirty = dirty or elevationBits
            }
            val actionsDefault = defaults and 0x20
            var currentActions = actions
            if (actionsDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (restartComposer.changed(actions)) 131072 else 65536)
            }
            // 74898 is 2+16+128+1024+8192+65536, the "unchanged" value in each of the six slots,
            // so the body is skipped only when no argument changed, bit 0 is clear and the
            // composer allows skipping.
            if ((0x5b6db and dirty) == 74898 && restartComposer.canSkip()) {
                restartComposer.skipToGroupEnd()
            } else {
                restartComposer.startDefaults()
                // Bit 0 is set by the restart lambda below; on such a recomposition the defaults
                // are kept from the earlier run, as long as the composer still considers them
                // valid.
                if ((changed and 1) != 0 && !restartComposer.defaultsInvalid()) {
                    restartComposer.skipToGroupEnd()
                    if ((defaults and 0x10) != 0) {
                        // Clearing the elevation slot stops a defaulted elevation from being
                        // passed on as known unchanged.
                        dirty = dirty and 0xe000.inv()
                    }
                } else {
                    // Defaults are only filled in here, inside the startDefaults/endDefaults pair,
                    // so they are recomputed when the composer requires it.
                    if (titleDefault != 0) {
                        currentTitle = ""
                    }
                    if (backgroundDefault != 0) {
                        currentBackground = null
                    }
                    if (contentDefault != 0) {
                        currentContent = null
                    }
                    if (onBackDefault != 0) {
                        currentOnBack = null
                    }
                    if ((defaults and 0x10) != 0) {
                        // The default elevation comes from TopBarDefaults and not from the
                        // caller's float, so the elevation slot is cleared once more.
                        currentElevation = TopBarDefaults.elevation()
                        dirty = dirty and 0xe000.inv()
                    }
                    if (actionsDefault != 0) {
                        currentActions = TopBarActionDefaults.empty()
                    }
                }
                restartComposer.endDefaults()
                // The tracing calls run only while a trace is in progress and do not change what
                // is drawn.
                val tracer = ComposeTrace.tracer
                if (tracer != null && tracer.isTraceInProgress()) {
                    Intrinsics.checkNotNullParameter(
                        "com.prirero.android.compose.PrireRoTopAppBar (PrireRoTopAppBar.kt:13)",
                        ""
                    )
                }
                restartComposer.startReplaceableGroup(1271987508)
                val stateTracer = ComposeTrace.tracer
                if (stateTracer != null && stateTracer.isTraceInProgress()) {
                    Intrinsics.checkNotNullParameter(
                        "com.prirero.android.compose.rememberToolbarState (PrireRoTopAppBar.kt:38)",
                        ""
                    )
                }
                // The strings and palette are read from the composition locals of the surrounding
                // tree.
                val strings = restartComposer.consume(ThemeLocals.localStrings()) as StringResources
                val palette = restartComposer.consume(ThemeLocals.localPalette()) as ContrastPalette
                restartComposer.startReplaceableGroup(-492369756)
                var remembered: Any? = restartComposer.rememberedValue()
                // The toolbar state is built once, on the first composition, from the palette's
                // top bar colors and the "general.back" label; later recompositions reuse the
                // stored object, so palette changes after that are not reflected in it.
                if (remembered === UiComposer.Slots.empty()) {
                    val state = TopBarState(
                        palette.topBarBackgroundColor(),
                        palette.topBarContentColor(),
                        strings.get("general.back"),
                        0.toByte()
                    )
                    restartComposer.updateRememberedValue(state)
                    remembered = state
                }
                restartComposer.endReplaceableGroup()
                val toolbarState = remembered as TopBarState
                restartComposer.endReplaceableGroup()
                // An explicit color argument wins; a null one falls back to the remembered toolbar
                // color.
                val background = currentBackground?.value ?: toolbarState.backgroundColor
                val content = currentContent?.value ?: toolbarState.contentColor
                val backAction = currentOnBack
                val capturedDirty = dirty
                // A back button is built only when a back handler is present; without one, no
                // navigation icon is passed to the bar.
                val navigationIcon = if (backAction != null) {
                    ComposeSupport.composableLambda(
                        restartComposer,
                        1733696830,
                        { iconComposer: UiComposer, iconChanged: Int ->
                            if ((iconChanged and 0xb) == 2 && iconComposer.canSkip()) {
                                iconComposer.skipToGroupEnd()
                            } else {
                                val iconTracer = ComposeTrace.tracer
                                if (iconTracer != null && iconTracer.isTraceInProgress()) {
                                    Intrinsics.checkNotNullParameter(
                                        "com.prirero.android.compose.PrireRoTopAppBar.<anonymous> (PrireRoTopAppBar.kt:27)",
                                        ""
                                    )
                                }
                                // The button's flags come from capturedDirty shr 9 and 0xe, which
                                // moves the onBack slot (0x1c00) into the first slot, so the
                                // button sees whether its click handler changed.
                                IconButtons.iconButton(
                                    backAction,
                                    null,
                                    false,
                                    null,
                                    ComposeSupport.composableLambda(
                                        iconComposer,
                                        1508314074,
                                        { arrowComposer: UiComposer, arrowChanged: Int ->
                                            if ((arrowChanged and 0xb) == 2 && arrowComposer.canSkip()) {
                                                arrowComposer.skipToGroupEnd()
                                            } else {
                                                val arrowTracer = ComposeTrace.tracer
                                                if (arrowTracer != null && arrowTracer.isTraceInProgress()) {
                                                    Intrinsics.checkNotNullParameter(
                                                        "com.prirero.android.compose.PrireRoTopAppBar.<anonymous>.<anonymous> (PrireRoTopAppBar.kt:27)",
                                                        ""
                                                    )
                                                }
                                                // The arrow uses the remembered back label as its
                                                // accessibility description.
                                                IconView.icon(
                                                    ComposeSupport.backArrowIcon(IconSets.filled()),
                                                    toolbarState.backLabel,
                                                    null,
                                                    0L,
                                                    arrowComposer,
                                                    0,
                                                    12
                                                )
                                            }
                                        }
                                    ) as Function2<*, *, *>,
                                    iconComposer,
                                    capturedDirty shr 9 and 0xe or 0x6000,
                                    14
                                )
                            }
                        }
                    ) as Function2<*, *, *>
                } else {
                    null
                }
                val titleText = currentTitle
                // The flags remap slots for the bar: actions bits 0x70000 shr 6 become 0x1c00,
                // elevation bits 0xe000 shl 6 become 0x380000, and 6 marks the title lambda slot.
                TopAppBars.topAppBar(
                    ComposeSupport.composableLambda(
                        restartComposer,
                        -1320046680,
                        { titleComposer: UiComposer, titleChanged: Int ->
                            if ((titleChanged and 0xb) == 2 && titleComposer.canSkip()) {
                                titleComposer.skipToGroupEnd()
                            } else {
                                val titleTracer = ComposeTrace.tracer
                                if (titleTracer != null && titleTracer.isTraceInProgress()) {
                                    Intrinsics.checkNotNullParameter(
                                        "com.prirero.android.compose.PrireRoTopAppBar.<anonymous> (PrireRoTopAppBar.kt:31)",
                                        ""
                                    )
                                }
                                // capturedDirty and 0xe passes the title's change bits on to the
                                // text.
                                Texts.text(
                                    titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    null, null, titleComposer, capturedDirty and 0xe, 0, 65534
                                )
                            }
                        }
                    ) as Function2<*, *, *>,
                    null,
                    navigationIcon,
                    currentActions,
                    background,
                    content,
                    currentElevation,
                    restartComposer,
                    (dirty shr 6 and 0x1c00) or 6 or (dirty shl 6 and 0x380000),
                    2
                )
            }
            // A null scope means this call cannot be recomposed on its own, so no restart lambda
            // is registered.
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                // The restart lambda re-enters with the resolved values and changed or 1, which
                // sends the next run through the kept-defaults branch above.
                val restart: (UiComposer, Int) -> Unit = { nextComposer, _ ->
                    AppTopBar(
                        currentTitle,
                        currentBackground,
                        currentContent,
                        currentOnBack,
                        currentElevation,
                        currentActions,
                        nextComposer,
                        changed or 1,
                        defaults
                    )
                }
                scope.updateScope(restart)
            }
        }
    }
}

class WebViewHost {

    @JvmField
    var trackImageTransition = -1

    @JvmField
    var isFrameAvailable = -1

    @JvmField
    var neutral100Inverse = -1

    @JvmField
    var transitionIndex = -1

    companion object {

        /**
         * Shows the given web view inside the composition, connects its URL handling to the
         * controller, and follows the lifecycle owner to pause, resume and tear it down.
         */
        @JvmStatic
        fun WebViewComposable(
            offlineQrCodeState: AppWebView,
            clickableHttpMessageId: UiModifier?,
            audioRecorder: WebViewController,
            webPage: WebContent.Page,
            onDestroyed: (Uri) -> Unit,
            onRedirected: (String) -> Unit,
            composer: UiComposer,
            i: Int,
            i1: Int
        ) {
            val restartComposer = composer.startRestartGroup(-168632750)
            var clickableHttpMessageId = clickableHttpMessageId
            // When bit 2 of i1 is set, the modifier defaults to filling the available size.
            clickableHttpMessageId = if (i1 and 2 != 0) ModifierSizes.fillSize(UiModifier.DEFAULT) else clickableHttpMessageId
            val tracer = ComposeTrace.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.compose.PrireRoWebViewComposable (PrireRoWebViewComposable.kt:18)",
                    ""
                )
            }
            // The factory returns the same web view instance each time, not a new one.
            val factory = { _: Context ->
                // The same web view instance is reused, so detach it from any previous parent first
                val view = offlineQrCodeState.parent as? ViewGroup
                view?.removeView(offlineQrCodeState)
                val url: CharSequence? = offlineQrCodeState.url
                if (url == null || url.length == 0) {
                    // A page is loaded only when the view has no URL yet, so reattaching a view
                    // that already shows a page does not reload it.
                    offlineQrCodeState.loadWithHeaders(webPage.url, webPage.headers)
                }
                offlineQrCodeState.layoutParams = ViewGroup.LayoutParams(-1, -1)
                offlineQrCodeState.setActive(true)
                offlineQrCodeState.onResume()
                val navDoc = webPage.navDoc
                offlineQrCodeState.setOnLoadJs(navDoc.onLoadJs)
                offlineQrCodeState.setWillAppearJs(navDoc.willAppearJs)
                offlineQrCodeState.setDidAppearJs(navDoc.didAppearJs)
                offlineQrCodeState.settings.javaScriptEnabled = true
                if (offlineQrCodeState.shouldReset()) {
                    // reset runs only when the view itself reports that it needs one.
                    offlineQrCodeState.reset()
                }
                offlineQrCodeState.setOnUrlRequestedListener(object : AppWebView.UrlRequestListener {

                    // Redirects are only reported to the caller; nothing is loaded here.
                    override fun onRedirect(url: String) {
                        onRedirected.invoke(url)
                    }

                    // The controller decides whether the request is handled, and its boolean is
                    // returned to the web view unchanged.
                    override fun onUrlRequested(uri: Uri): Boolean {
                        return audioRecorder.handleUrl(uri, onDestroyed)
                    }
                })
                offlineQrCodeState
            }
            // The controller's commands must be a CommandState whose current value is a List; an
            // empty list yields null and nothing runs.
            val update = { webView: AppWebView ->
                // Only the first pending command is executed per update
                val command = ((audioRecorder.commands as CommandState).current() as List<*>).firstOrNull() as WebViewCommand?
                if (command != null) {
                    // Each executed command is acknowledged by id, so the controller can remove it
                    // and the next update can reach the following one.
                    when (command) {
                        is WebViewCommand.Reload -> {
                            webView.reload()
                            audioRecorder.onCommandHandled(command.id)
                        }
                        is WebViewCommand.EvaluateScript -> {
                            webView.evaluateScript(command.script)
                            audioRecorder.onCommandHandled(command.id)
                        }
                        is WebViewCommand.LoadUrl -> {
                            webView.loadUrl(command.url)
                            audioRecorder.onCommandHandled(command.id)
                        }
                        // None is neither executed nor acknowledged.
                        WebViewCommand.None.INSTANCE -> {}
                    }
                }
            }
            // i and 0x70 passes on only the modifier argument's change bits.
            EmbeddedViews.embed(factory, clickableHttpMessageId, update, restartComposer, i and 0x70, 0)
            // The lifecycle owner is read from the composition, and the effect below is keyed on
            // it, so a different owner disposes the old observer and registers a new one.
            val lifecycleOwner = restartComposer.consume(LifecycleLocals.localLifecycleOwner()) as LifecycleProvider
            // The observer keeps the view's active flag and pause or resume state in step with the
            // lifecycle.
            val effect: (EffectSupport.Scope) -> EffectHandle = { _ ->
                val observer = LifecycleEventListener { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            offlineQrCodeState.setActive(true)
                            offlineQrCodeState.onResume()
                        }
                        Lifecycle.Event.ON_PAUSE -> {
                            offlineQrCodeState.setActive(false)
                            offlineQrCodeState.onPause()
                        }
                        Lifecycle.Event.ON_DESTROY -> {
                            // On destroy, the page's disappear scripts run, will before did, while
                            // the view still exists; the listeners are then cleared and the view
                            // is destroyed.
                            val willDisappearJs = webPage.navDoc.willDisappearJs
                            if (willDisappearJs != null) {
                                offlineQrCodeState.evaluateScript(willDisappearJs)
                            }
                            val didDisappearJs = webPage.navDoc.didDisappearJs
                            if (didDisappearJs != null) {
                                offlineQrCodeState.evaluateScript(didDisappearJs)
                            }
                            offlineQrCodeState.setProgressListener(null)
                            offlineQrCodeState.setOnUrlRequestedListener(null)
                            offlineQrCodeState.removeAllViews()
                            offlineQrCodeState.destroy()
                        }
                        else -> {}
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                object : EffectHandle {
                    // Disposing only removes the observer; it does not destroy the web view.
                    override fun dispose() {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }
            }
            // Flag value 8 is passed to the effect along with the lifecycle owner.
            Effects.disposableEffect(lifecycleOwner, effect, restartComposer, 8)
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                // On restart the same view and page are passed again with i or 1, so the factory
                // keeps reusing the one instance.
                val restart: (UiComposer, Int) -> Unit = { nextComposer, _ ->
                    WebViewComposable(
                        offlineQrCodeState,
                        clickableHttpMessageId,
                        audioRecorder,
                        webPage,
                        onDestroyed,
                        onRedirected,
                        nextComposer,
                        i or 1,
                        i1
                    )
                }
                scope.updateScope(restart)
            }
        }
    }
}
