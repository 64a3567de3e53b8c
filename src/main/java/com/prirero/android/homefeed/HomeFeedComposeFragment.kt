package com.prirero.android.homefeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.BlocksListNavDoc
import common.ComposeEnvironment
import common.HomeFeedViewModel
import common.LocalComposeEnvironment
import common.LocalNavTheme
import org.joda.time.DateTime
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.compose.ui.unit.LayoutDirection
import shared.Alignments
import shared.BlocksListState
import shared.BoxLayouts
import shared.ComposerTracing
import o.DpConverter
import shared.Effects
import shared.FeedBlock
import shared.GroupComposer
import shared.LayoutNodeFactory
import shared.ListInsets
import shared.ListLayouts
import shared.ListScope
import shared.ListStates
import shared.Materializer
import shared.ModifierOps
import shared.MutableValue
import shared.NodeApplier
import shared.NodeUpdater
import shared.NodeUpdates
import shared.Paddings
import shared.ReadableValue
import shared.ScreenDensity
import shared.ScrollConnection
import shared.ScrollModifiers
import shared.StateSupport
import shared.StreamComponent
import shared.TrackedLambda
import shared.UiLocals
import shared.UiModifier
import shared.UiViewConfiguration
import shared.VideoComponent
import shared.VideoPolicy
import shared.VisibleVideoTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import o.BooleanFlag
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Intrinsics
import lib.Arrangements
import lib.BackHandling
import lib.BackgroundModifiers
import lib.ClickModifiers
import lib.ColorValue
import lib.ComposeFunctions
import lib.ComposeModifier
import lib.ComposerGlobals
import lib.CompositionLocals
import lib.CompositionTracing
import lib.CornerShapes
import lib.DerivedStates
import lib.DpUnits
import lib.FadeTransitions
import lib.FillBrush
import lib.FocusController
import lib.FocusModifiers
import lib.FocusStatus
import lib.IconComposables
import lib.ImeActions
import lib.KeyboardCallbacks
import lib.KeyboardConfig
import lib.KeyboardControllerLocal
import lib.LayoutAlignment
import lib.LayoutCallbacks
import lib.LayoutMaterializer
import lib.PaddingModifiers
import lib.PositionedLayout
import lib.ReadableState
import lib.RowLayouts
import lib.RowScopes
import lib.SearchHandler
import lib.ShapeDefaults
import lib.ShapeOutline
import lib.SizeModifiers
import lib.SkippableUpdate
import lib.SolidColorBrush
import lib.TextComposables
import lib.TextFields
import lib.TextStyling
import lib.ToolbarComposables
import lib.UiComposer
import lib.UiNode
import lib.ViewSettings
import lib.VisibilityAnimations
import lib.WritableState
import androidx.preference.PreferenceGroup
import com.prirero.android.fragments.CoreFragment
import kotlin.Unit
import lib.BooleanState
import lib.BoxContentScope
import lib.CardModifier
import lib.ColorConverter
import lib.ComposerHolder
import lib.ComposerHolderAccess
import o.DecayConfig
import o.DpPaddingHelper
import lib.FeedListScope
import lib.LayoutMeasurePolicy
import o.LazyItemContent
import lib.NodeMaterializer
import lib.ProgressIndicators
import o.SizeSpec
import lib.SkippableNodeUpdater
import lib.StateHolder
import lib.TrackedComposableLambda
import lib.ViewTouchConfig
import android.content.Context
import coil.memory.MemoryCache
import com.prirero.android.helpers.ContrastModeColor
import o.`AnimatedEnterExitMeasurePolicy$minIntrinsicHeight$1`
import o.`AnimatedVisibilityKt$AnimatedVisibility$3`
import o.`AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`
import o.AudioAttributesImplApi21Parcelizer
import o.`BorderKt$border$2$1`
import o.`ComposableSingletons$BasicTextFieldKt$lambda_2$1`
import o.`CoreTextFieldKt$CoreTextField$2`
import o.`CoreTextFieldKt$CoreTextField$semanticsModifier$1$5`
import o.`DragGestureDetectorKt$detectDragGesturesAfterLongPress$5$1$1`
import o.`DragGestureDetectorKt$horizontalDrag$1`
import o.`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`
import o.`DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
import o.`FocusableKt$focusableInNonTouchMode$2$1`
import o.FullLifecycleObserverAdapter
import o.`IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1`
import o.`IntrinsicMeasureBlocks$VerticalMinHeight$1`
import o.`LazyDslKt$LazyRow$1`
import o.`LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`
import o.`LazySaveableStateHolder$SaveableStateProvider$2`
import o.LifecycleCoroutineScopeImpl
import o.LifecycleDestroyedException
import o.`MaterialThemeKt$MaterialTheme$1$1`
import o.`MutatorMutex$mutate$2`
import o.NdkCrashHandler
import o.`RowKt$DefaultRowMeasurePolicy$1`
import o.`RumRawEvent$ResetSession`
import o.`ScaffoldKt$Scaffold$1`
import o.`ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`
import o.`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`
import o.`SwipeableKt$swipeable$3$4$1`
import o.`SwipeableState$processNewAnchors$1`
import o.`TextFieldImplKt$CommonDecorationBox$3$1$1`
import o.`TextFieldKeyInput$process$2$2`
import o.`TextFieldKeyInputKt$textFieldKeyInput$2$1`
import o.`TextFieldSizeKt$textFieldMinSize$1`
import o.`TextFieldSizeKt$textFieldMinSize$1$1$1`
import o.`VectorConvertersKt$DpOffsetToVector$1`
import o.`VectorConvertersKt$DpToVector$2`
import o.`VectorConvertersKt$IntOffsetToVector$2`
import o.`VectorConvertersKt$IntToVector$2`
import o.`WrapContentModifier$measure$1`
import o.`access$getRESERVED_PROPERTIES$cp`
import o.onActivitySaveInstanceState
import o.startWakefulService
import o.`stopUserAction$default`
import o.toJson
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import o.BlockItem
import o.ButtonBlock
import o.CommentBlock
import o.DividerBlock
import o.FooterBlock
import o.HeaderBlock
import o.HomeFeedState
import o.ImageBlock
import o.LinkBlock
import o.SpacerBlock
import o.TextBlock
import o.VideoBlock
import o.renderButton
import o.renderComment
import o.renderImage
import o.renderText
import o.renderVideo
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import com.prirero.android.models.actions.NavigationBarAction
import o.AnimationHolder
import common.ClassLookup
import common.DecoderState
import common.StateFactory
import java.io.Serializable

/**
 * The Compose based Home Feed screen. Home feed fragment: the collapsing toolbar, either with its
 * search field or as a plain title bar with an optional back navigation.
 * Typed on BlocksListNavDoc, so the navigation document this fragment receives is always a
 * blocks-list document.
 */
class HomeFeedComposeFragment :
    NavFrg<BlocksListNavDoc>() {
    private val viewModel: HomeFeedViewModel by viewModels { HomeFeedViewModel.Factory(this, arguments) }

    // Previous and current avatar cache keys, rotated each time the view is created
    private var cacheKeys = Pair("", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        cacheKeys = Pair(cacheKeys.second, "AVATAR_${DateTime.now()}")

        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

        setContent {
            val nav: JsonNode = ThemeHelper.getInstance().getCurrentTheme().getNav(navDoc)
            CompositionLocalProvider(
                LocalComposeEnvironment provides ComposeEnvironment.current,
                LocalNavTheme provides nav
            ) {
                HomeFeedContent(nav)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (activity?.isChangingConfigurations == false) viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onStop()
    }

    /**
     * Restart group for the feed screen. When state it read changes, the scope registered at the
     * end re-runs this function with the same state and holder.
     */
    fun HomeFeedContent(state: BlocksListState, holder: BlocksListStateHolder, parentComposer: GroupComposer, changed: Int) {
        val composer = parentComposer.startRestartGroup(879538818)
        val tracer = ComposerTracing.tracer
        var tracing = false
        if (tracer != null) {
            val step = controlSeed + 19
            controlCounter = step % 128
            tracing = tracer.isTraceInProgress()
            if (step % 2 != 0) {
                val unused = 58 / 0
            }
        }
        if (tracing) {
            val step = controlCounter + 13
            controlSeed = step % 128
            if (step % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
        }
        val toolbarHeight = DpConverter.toDp(56.0f)
        val toolbarHeightPx = (composer.consume(UiLocals.density()) as ScreenDensity).dpToPx(toolbarHeight)
        composer.startReplaceableGroup(-492369756)
        // Created once on the first composition and kept across recompositions, so the toolbar
        // offset starts at 0 and keeps its value while scrolling.
        var toolbarOffsetValue = composer.rememberedValue()
        if (toolbarOffsetValue === GroupComposer.Companion.empty()) {
            toolbarOffsetValue = StateSupport.mutableStateOf(0.0f, null)
            composer.updateRememberedValue(toolbarOffsetValue)
        }
        composer.endReplaceableGroup()
        val toolbarOffset = toolbarOffsetValue as MutableValue
        composer.startReplaceableGroup(-2018475516)
        // Nav doc ids for which the toolbar collapses on scroll.
        val docIds = arrayOfNulls<String>(2)
        val firstOffset = TextUtils.indexOf("", "", 0, 0) - 2
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val firstBase = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 55711232
        val firstByte = (42 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte()
        val firstShort = (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort()
        val firstSeed = 2016550359 - Color.blue(0)
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(firstOffset, firstBase, firstByte, firstShort, firstSeed, firstOut)
        // The decoded value is cast to String and interned. A non-String result would throw
        // ClassCastException here.
        docIds[0] = (firstOut[0] as String).intern()
        val secondOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) - 2
        val secondBase = -55711218 - ((Process.getThreadPriority(0) + 20) shr 6)
        val secondByte = (TextUtils.lastIndexOf("", '0') + 115).toByte()
        val secondShort = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toShort()
        val secondSeed = (ViewConfiguration.getEdgeSlop() shr 16) + 2016550359
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(secondOffset, secondBase, secondByte, secondShort, secondSeed, secondOut)
        docIds[1] = (secondOut[0] as String).intern()
        // Only listed nav docs get a collapsing toolbar. For any other id the connection stays
        // null and the list gets no nested-scroll modifier.
        val toolbarConnection: ScrollConnection? = if (listOf(*docIds).contains(navDoc.id)) {
            collapsingToolbarConnection(toolbarOffset, toolbarHeightPx, composer, 518) as ScrollConnection
        } else {
            null
        }
        composer.endReplaceableGroup()
        val listState = ListStates.remember(composer)
        val sizeModifier = ModifierOps.fillSize(UiModifier.EMPTY)
        val scrollModifier: UiModifier
        if (toolbarConnection != null) {
            val step = controlSeed + 97
            controlCounter = step % 128
            // A null result from nestedScroll falls back to the empty modifier rather than
            // dropping the size modifier.
            scrollModifier = ScrollModifiers.nestedScroll(UiModifier.EMPTY, toolbarConnection, null) ?: UiModifier.EMPTY
        } else {
            scrollModifier = UiModifier.EMPTY
        }
        val boxModifier = sizeModifier.then(scrollModifier)
        composer.startReplaceableGroup(733328855)
        val measurePolicy = BoxLayouts.rememberMeasurePolicy(Alignments.Companion.topStart(), false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(UiLocals.density()) as ScreenDensity
        val layoutDirection = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
        val viewConfiguration = composer.consume(UiLocals.viewConfiguration()) as UiViewConfiguration
        val nodeFactory = LayoutNodeFactory.Companion.constructor()
        val skippableUpdate = Materializer.of(boxModifier)
        // Nodes can only be emitted into a NodeApplier tree. Any other applier is rejected before
        // a node is created.
        if (composer.getApplier() !is NodeApplier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.startReusableNode()
        // On first insertion a new layout node is built. On recomposition the existing node is
        // reused and only its properties are rewritten below.
        if (composer.isInserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // The four property writes run with reusing disabled. Reusing is enabled again before the
        // modifier is materialized.
        composer.disableReusing()
        NodeUpdates.set(composer, measurePolicy, LayoutNodeFactory.Companion.setMeasurePolicy())
        NodeUpdates.set(composer, density, LayoutNodeFactory.Companion.setDensity())
        NodeUpdates.set(composer, layoutDirection, LayoutNodeFactory.Companion.setLayoutDirection())
        NodeUpdates.set(composer, viewConfiguration, LayoutNodeFactory.Companion.setViewConfiguration())
        composer.enableReusing()
        skippableUpdate.invoke(NodeUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        var blocks: List<FeedBlock>? = state.blocks
        // A missing block list is treated as empty, so the scan below sees no playable items.
        if (blocks == null) {
            val step = controlCounter + 45
            controlSeed = step % 128
            blocks = emptyList()
            if (step % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
        }
        composer.startReplaceableGroup(813068796)
        val helperTracer = ComposerTracing.tracer
        if (helperTracer != null) {
            val step = controlSeed + 13
            controlCounter = step % 128
            helperTracer.isTraceInProgress()
            if (step % 2 != 0) {
                (null as HomeFeedComposeFragment?)!!.superHashCode()
            }
        }
        composer.startReplaceableGroup(-492369756)
        var playableValue = composer.rememberedValue()
        if (playableValue === GroupComposer.Companion.empty()) {
            playableValue = StateSupport.mutableStateOf(null, null)
            composer.updateRememberedValue(playableValue)
        }
        composer.endReplaceableGroup()
        val playableItemId = playableValue as MutableValue
        // While playback is disabled, the playable id is cleared on every composition, so no item
        // is marked as playing.
        if (VideoPolicy.playbackDisabled()) {
            playableItemId.setValue(null)
        }
        // Blocks holding at least one component with a video or stream source.
        val playableBlocks: MutableCollection<FeedBlock> = ArrayList()
        // A component counts as playable when it has a non-empty video URL, or failing that a
        // non-empty stream URL. For example, an empty videoUrl with streamUrl "a" counts. The
        // break adds each block at most once.
        for (block in blocks) {
            for (component in block.components()) {
                val video = component as? VideoComponent
                val videoUrl: String?
                if (video != null) {
                    val step = controlSeed + 15
                    controlCounter = step % 128
                    videoUrl = video.videoUrl
                    if (step % 2 != 0) {
                        (null as Array<Any>?)!!.size
                    }
                } else {
                    videoUrl = null
                }
                var playable = true
                if (videoUrl == null || videoUrl.isEmpty()) {
                    val streamUrl: CharSequence? = (component as? StreamComponent)?.streamUrl
                    var streamMissing = true
                    if (streamUrl != null) {
                        val step = controlCounter + 5
                        controlSeed = step % 128
                        streamMissing = streamUrl.length == 0
                    }
                    playable = !streamMissing
                }
                if (playable) {
                    val step = controlSeed + 21
                    controlCounter = step % 128
                    playableBlocks.add(block)
                    break
                }
            }
        }
        // Ids keep the order of playableBlocks, which follows the feed order.
        val playableIds: MutableCollection<Any?> = ArrayList(playableBlocks.size)
        val idIterator = playableBlocks.iterator()
        while (idIterator.hasNext()) {
            val step = controlSeed + 123
            controlCounter = step % 128
            playableIds.add(idIterator.next().id())
        }
        Effects.launch(listState, blocks, VisibleVideoTracker(listState, playableItemId, playableIds, null), composer, 576)
        composer.endReplaceableGroup()
        val playableState = playableItemId as ReadableValue<String>
        // With no playable id, the shared playback tracker is cleared and stopped unless it is
        // disabled.
        if (playableItemIdOf(playableState) == null) {
            val step = controlSeed + 19
            controlCounter = step % 128
            if (!StateSupport.playbackTracker().disabled) {
                val tracker = StateSupport.playbackTracker()
                tracker.activeId = null
                tracker.stop()
            }
        }
        ListLayouts.lazyColumn(
            null, listState,
            Paddings.of(0.0f, toolbarHeight, 0.0f, ListInsets.bottom(), 5),
            false, null, null, null, false,
            { scope: ListScope ->
                parallaxHeaderImage(scope, state)
                // The header and write-a-post entries come before the blocks. The loading
                // indicator comes after them.
                writeAPostBlock(scope, holder, state)
                val items = state.blocks
                if (items != null) {
                    val fragment = this
                    // Items are keyed by block id, so ids must be unique within one list.
                    val keyOf = { block: FeedBlock -> block.id() }
                    val contentTypeOf = { _: FeedBlock -> null }
                    val size = items.size
                    val key = { index: Int -> keyOf(items[index]) }
                    val contentType = { index: Int -> contentTypeOf(items[index]) }
                    // Every item reads the same playable-id state to decide whether it is the one
                    // playing.
                    val itemContent = { _: Any?, index: Int, itemComposer: GroupComposer, _: Int ->
                        fragment.BlockItem(items[index], playableState, itemComposer, 0)
                    }
                    val itemLambda = TrackedLambda(-632812321, true)
                    itemLambda.update(itemContent)
                    scope.items(size, key, contentType, itemLambda)
                }
                if (state.isLoading) {
                    loadingIndicator(scope)
                }
            },
            composer, 384, 249
        )
        // Composed after the list inside the same top-start box, so the toolbar is drawn over the
        // list.
        CollapsingToolbar_Kz89ssw(toolbarHeight, toolbarOffset, holder, viewModel, composer, 37430)
        // These end calls must mirror the start calls above in reverse order, or the composer's
        // group stack breaks.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val scopeUpdate = composer.endRestartGroup()
        // The scope is null when nothing observable was read. Otherwise recomposition re-invokes
        // this function with bit 1 set in changed.
        if (scopeUpdate != null) {
            scopeUpdate.updateScope { nextComposer: GroupComposer, _: Int ->
                HomeFeedContent(state, holder, nextComposer, changed or 1)
            }
        }
    }

    // Remembered once for the composition; later argument changes do not recreate the connection.
    @Composable
    private fun collapsingToolbarConnection(
        collapsingTitleState: BooleanFlag<Float>,
        collapsingToolbarMinHeight: Float,
    ) = remember { CollapsingToolbarConnection(collapsingTitleState, collapsingToolbarMinHeight) }

    /**
     * Composes the toolbar for the current search mode. height is the row height applied to the
     * search row, measuredHeight receives the laid-out height in pixels, and changed is passed
     * back unchanged, except for its lowest bit, when the scope restarts.
     */
    private fun CollapsingToolbar(
        height: Float,
        measuredHeight: WritableState<Float>,
        holder: BlocksListStateHolder,
        searchHandler: SearchHandler,
        parentComposer: UiComposer,
        changed: Int
    ) {
        val entry = switchSeed + 103
        switchCounter = entry % 128
        val composer: UiComposer
        val tracer: CompositionTracing.Tracer?
        if (entry % 2 != 0) {
            composer = parentComposer.startRestartGroup(1567624615)
            tracer = ComposerGlobals.tracer
            try {
                (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        } else {
            composer = parentComposer.startRestartGroup(1567624615)
            tracer = ComposerGlobals.tracer
        }
        val traceInProgress: Int
        if (tracer == null) {
            traceInProgress = 0
        } else {
            val step = switchCounter + 39
            switchSeed = step % 128
            if (step % 2 == 0) {
                val inProgress = tracer.isTraceInProgress()
                try {
                    val quotient = 21 / 0
                } catch (e: Throwable) {
                    throw e
                }
                traceInProgress = if (!inProgress) 0 else 1
            } else if ((if (tracer.isTraceInProgress()) 63 else 28) == 28) {
                traceInProgress = 0
            } else {
                traceInProgress = 1
            }
        }
        if (traceInProgress != 0) {
            Intrinsics.checkNotNullParameter(
                "com.prirero.android.homefeed.HomeFeedComposeFragment.CollapsingToolbar (HomeFeedComposeFragment.kt:263)",
                ""
            )
        }
        if (holder.searchEnabled) {
            // Search field: search icon, query box and an animated clear action.
            val step = switchSeed + 113
            switchCounter = step % 128
            val parity = step % 2
            composer.startReplaceableGroup(1638321616)
            val keyboardController = KeyboardControllerLocal.current(composer)
            val focusManager = composer.consume(CompositionLocals.localFocusManager()) as FocusController
            composer.startReplaceableGroup(-492369756)
            var focusState = composer.rememberedValue()
            // The empty marker means nothing is remembered in this slot yet, so the focus flag
            // starts as false and is stored once. Later passes reuse the same state object.
            if (focusState === UiComposer.Markers.empty()) {
                focusState = ComposeFunctions.mutableStateOf(false, null)
                composer.updateRememberedValue(focusState)
            }
            composer.endReplaceableGroup()
            val isFocusedState = focusState as WritableState<Boolean>
            composer.startReplaceableGroup(1157296644)
            val focusChanged = composer.changed(isFocusedState)
            var colorProvider = composer.rememberedValue()
            // The provider is rebuilt only when the focus state object changes or on first
            // composition. Because it reads that state, the derived colour follows focus changes
            // without rebuilding.
            if (focusChanged || colorProvider === UiComposer.Markers.empty()) {
                colorProvider = {
                    val argb = if (isSearchFocused(isFocusedState)) 0xFF000000.toInt()
                    else getThemeHelper().navigationTitleColor()
                    ColorValue.box(ColorValue.fromBits(argb.toLong() shl 32))
                }
                composer.updateRememberedValue(colorProvider)
                val providerStep = switchSeed + 101
                switchCounter = providerStep % 128
                val providerParity = providerStep % 2
            }
            composer.endReplaceableGroup()
            val elementsColor = DerivedStates.derivedStateOf(colorProvider as Function0<*>)
            // Back is intercepted only while the field has focus, and there it clears focus
            // instead of leaving the screen. When the field is unfocused, back behaves normally.
            BackHandling.backHandler(isSearchFocused(isFocusedState), { focusManager.clearFocus() }, composer, 0, 0)
            val verticalAlignment = LayoutAlignment.Defaults.centerVertically()
            val rowBase = SizeModifiers.fillWidth(ComposeModifier.EMPTY as ComposeModifier)
            composer.startReplaceableGroup(1157296644)
            val heightChanged = composer.changed(measuredHeight)
            var heightCallback = composer.rememberedValue()
            var createHeightCallback = true
            // The height callback is reused only when measuredHeight is the same object as before
            // and a callback is already remembered. Otherwise a new one is created and stored.
            if ((if (!heightChanged) 86 else 39) != 39) {
                val heightStep = switchCounter + 83
                switchSeed = heightStep % 128
                if (heightStep % 2 == 0) {
                    val empty = UiComposer.Markers.empty()
                    try {
                        (null as Array<Any?>?)!!.size
                    } catch (e: Throwable) {
                        throw e
                    }
                    if (heightCallback !== empty) {
                        createHeightCallback = false
                    }
                } else {
                    if (heightCallback !== UiComposer.Markers.empty()) {
                        createHeightCallback = false
                    }
                }
            }
            if (createHeightCallback) {
                // Writes the positioned height in pixels into measuredHeight on every layout pass.
                val callback: (PositionedLayout) -> Unit = { coordinates ->
                    measuredHeight.setValue(coordinates.height().toFloat())
                }
                heightCallback = callback
                composer.updateRememberedValue(heightCallback)
            }
            composer.endReplaceableGroup()
            val rowModifier = SizeModifiers.height(
                LayoutCallbacks.onPositioned(rowBase, heightCallback as Function1<*, *>),
                height
            )
            val themeHelper: ThemeHelper = getThemeHelper()
            // Toolbar background comes from the theme's navigation_bar.background_color. The -1
            // passed alongside it is 0xFFFFFFFF as an ARGB Int.
            val toolbarModifier = PaddingModifiers.padding(
                BackgroundModifiers.background(
                    rowModifier,
                    ColorValue.fromBits(
                        themeHelper.parseColor(
                            themeHelper.themeConfig().getDefault().path("navigation_bar").path("background_color").asText(),
                            -1
                        ).toLong() shl 32
                    ),
                    ShapeDefaults.rectangle()
                ),
                DpUnits.dp(16.0F),
                DpUnits.dp(8.0F)
            )
            // The rounded search box is fully opaque while focused and 40% opaque otherwise.
            val searchRowModifier = BackgroundModifiers.background(
                toolbarModifier,
                ColorValue.withAlpha(ColorValue.lightColor(), if (isSearchFocused(isFocusedState)) 1.0F else 0.4F),
                CornerShapes.rounded(DpUnits.dp(4.0F)) as ShapeOutline
            )
            composer.startReplaceableGroup(693286680)
            val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start(), verticalAlignment, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(CompositionLocals.localDensity()) as ScreenDensity
            val layoutDirection = composer.consume(CompositionLocals.localLayoutDirection()) as LayoutDirection
            val viewConfiguration = composer.consume(CompositionLocals.localViewConfiguration()) as ViewSettings
            val rowFactory = UiNode.Factory.nodeFactory()
            val rowContent = LayoutMaterializer.materializerOf(searchRowModifier)
            // Nodes can only be created or reused under a NodeApplier, so any other applier stops
            // composition here.
            if (composer.currentApplier() !is NodeApplier) {
                throw IllegalStateException("Invalid applier".toString())
            }
            // Order matters: the node is created on first insert or reused afterwards. Its measure
            // policy, density, layout direction and view configuration are set while reuse is
            // disabled. Only then is the modifier materialized into it.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            NodeUpdater.set(composer, rowPolicy, UiNode.Factory.measurePolicySetter())
            NodeUpdater.set(composer, density, UiNode.Factory.densitySetter())
            NodeUpdater.set(composer, layoutDirection, UiNode.Factory.layoutDirectionSetter())
            NodeUpdater.set(composer, viewConfiguration, UiNode.Factory.viewConfigurationSetter())
            composer.enableReusing()
            rowContent.invoke(SkippableUpdate(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            val rowScope = RowScopes.instance as FragmentStrictMode.RemoteActionCompatParcelizer
            val iconModifier = PaddingModifiers.paddingWithDefaults(
                ComposeModifier.EMPTY as ComposeModifier,
                DpUnits.dp(8.0F), 0.0F, 0.0F, 0.0F, 14
            )
            val iconTint = searchElementsColor(elementsColor)
            IconComposables.icon(
                ComposeFunctions.painterResource(com.honda.hondaevents.R.drawable.ic_search, composer),
                null, iconModifier, iconTint, composer, 440, 0
            )
            val boxAlignment = LayoutAlignment.Defaults.centerStart()
            val boxBase = PaddingModifiers.padding(
                SizeModifiers.fillHeight(ComposeModifier.EMPTY as ComposeModifier),
                DpUnits.dp(8.0F),
                DpUnits.dp(0.0F)
            )
            val weightStep = switchSeed + 19
            switchCounter = weightStep % 128
            if (weightStep % 2 != 0) {
            }
            // Weight 1.0 with fill set lets the text box take all row width left over by the
            // search icon and the clear action.
            val boxModifier = rowScope.read(boxBase, 1.0F, true)
            composer.startReplaceableGroup(733328855)
            val boxPolicy = BoxLayouts.rememberBoxMeasurePolicy(boxAlignment, false, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val boxDensity = composer.consume(CompositionLocals.localDensity()) as ScreenDensity
            val boxLayoutDirection = composer.consume(CompositionLocals.localLayoutDirection()) as LayoutDirection
            val boxViewConfiguration = composer.consume(CompositionLocals.localViewConfiguration()) as ViewSettings
            val boxFactory = UiNode.Factory.nodeFactory()
            val boxContent = LayoutMaterializer.materializerOf(boxModifier)
            if (composer.currentApplier() !is NodeApplier) {
                throw IllegalStateException("Invalid applier".toString())
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            NodeUpdater.set(composer, boxPolicy, UiNode.Factory.measurePolicySetter())
            NodeUpdater.set(composer, boxDensity, UiNode.Factory.densitySetter())
            NodeUpdater.set(composer, boxLayoutDirection, UiNode.Factory.layoutDirectionSetter())
            NodeUpdater.set(composer, boxViewConfiguration, UiNode.Factory.viewConfigurationSetter())
            composer.enableReusing()
            boxContent.invoke(SkippableUpdate(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            val textStyle = TextStyling.copy(
                composer.consume(TextComposables.localTextStyle()) as TextStyling,
                searchElementsColor(elementsColor), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                null, null, null, null, 0L, null, 262142
            )
            // The field may shrink to zero height but never grows beyond 56dp.
            val fieldBase = SizeModifiers.heightRange(
                SizeModifiers.fillHeight(ComposeModifier.EMPTY as ComposeModifier),
                DpUnits.dp(0.0F),
                DpUnits.dp(56.0F)
            )
            composer.startReplaceableGroup(1157296644)
            val focusStateChanged = composer.changed(isFocusedState)
            var focusCallback = composer.rememberedValue()
            var createFocusCallback = true
            // Same reuse rule as the height callback: the focus callback is rebuilt when the focus
            // state object changes or none is remembered yet.
            if ((if (!focusStateChanged) 30 else 55) == 30) {
                val focusStep = switchSeed + 21
                switchCounter = focusStep % 128
                val focusParity = focusStep % 2
                if (focusCallback !== UiComposer.Markers.empty()) {
                    createFocusCallback = false
                }
            }
            if (createFocusCallback) {
                // Keeps the remembered focus flag in step with the field, which drives the
                // colours, the placeholder and back handling.
                val callback: (FocusStatus) -> Unit = { status -> isFocusedState.setValue(status.isFocused()) }
                focusCallback = callback
                composer.updateRememberedValue(focusCallback)
            }
            composer.endReplaceableGroup()
            val fieldModifier = FocusModifiers.onFocusChanged(fieldBase, focusCallback as Function1<*, *>)
            // The field shows the holder's query, and edits write straight back into that state.
            val query = (holder.searchQuery as ReadableState<*>).currentValue() as String
            val fieldBrush = SolidColorBrush(searchElementsColor(elementsColor), 0.toByte())
            val keyboardOptions = KeyboardConfig.withImeAction(KeyboardConfig.defaults(), ImeActions.search())
            // The keyboard's search action hides the keyboard, when a controller exists, and then
            // runs the search for the current holder.
            val keyboardActions = KeyboardCallbacks(
                { _: Any? ->
                    keyboardController?.hide()
                    searchHandler.onSearch(holder)
                },
                null, null, null, null, null, 62
            )
            val onQueryChange: (String) -> Unit = { value ->
                (holder.searchQuery as WritableState<String>).setValue(value)
            }
            TextFields.basicTextField(
                query, onQueryChange, fieldModifier, false, false, textStyle, null, null, null,
                keyboardOptions, keyboardActions, true, 1, null, null, 0L, null, fieldBrush as FillBrush,
                composer, 0, 432, 123352
            )
            composer.startReplaceableGroup(1470414189)
            // The "Search" placeholder is drawn over the field only while the query is empty and
            // the field is unfocused, so it never overlaps typed text or the cursor.
            if ((if (((holder.searchQuery as ReadableState<*>).currentValue() as String as CharSequence).length == 0) 1 else 0) != 0
                && !isSearchFocused(isFocusedState)
            ) {
                TextComposables.text(
                    "Search", null, searchElementsColor(elementsColor), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, null, null, composer, 6, 0, 65530
                )
            }
            composer.endReplaceableGroup()
            // These ends close the text-box groups and node in reverse of the order they were
            // opened. Every start above needs exactly one matching end.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val showClear: Boolean
            if (((holder.searchQuery as ReadableState<*>).currentValue() as String as CharSequence).length > 0) {
                val clearStep = switchSeed + 45
                switchCounter = clearStep % 128
                showClear = if (clearStep % 2 == 0) true else false
            } else {
                showClear = false
            }
            // The clear action fades in and out with showClear. A tap empties the query, hides the
            // keyboard and runs the search again with the empty query.
            VisibilityAnimations.animatedVisibility(
                rowScope, showClear, null,
                FadeTransitions.fadeIn(null, 3),
                FadeTransitions.fadeOut(null, 3), null,
                ComposeFunctions.composableLambda(composer, -648428368, { _: Any?, contentComposer: UiComposer, _: Int ->
                    IconComposables.icon(
                        ComposeFunctions.painterResource(com.honda.hondaevents.R.drawable.ic_close, contentComposer),
                        null,
                        ClickModifiers.clickable(ComposeModifier.EMPTY as ComposeModifier) {
                            (holder.searchQuery as WritableState<String>).setValue("")
                            keyboardController?.hide()
                            searchHandler.onSearch(holder)
                        },
                        searchElementsColor(elementsColor),
                        contentComposer, 56, 0
                    )
                }) as Function3<*, *, *, *>,
                composer, 1600518, 18
            )
            // Closes the row node and its groups, again mirroring the starts above.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val endStep = switchSeed + 77
            switchCounter = endStep % 128
            val endParity = endStep % 2
        } else {
            // Plain title bar with an optional back navigation.
            composer.startReplaceableGroup(1638325066)
            val title = this.title
            val themeHelper: ThemeHelper = getThemeHelper()
            // Uses the same navigation bar background as the search row. The back action is passed
            // only when hasNavIcon is set, so without it the title bar gets null.
            ToolbarComposables.titleBar(
                title,
                ColorValue.box(
                    ColorValue.fromBits(
                        themeHelper.parseColor(
                            themeHelper.themeConfig().getDefault().path("navigation_bar").path("background_color").asText(),
                            -1
                        ).toLong() shl 32
                    )
                ),
                ColorValue.box(ColorValue.fromBits(getThemeHelper().navigationTitleColor().toLong() shl 32)),
                if (hasNavIcon) ({
                    // Navigates via this fragment's NavHostFragment controller.
                    NavHostFragment.findNavController(this).AudioAttributesImplApi26Parcelizer()
                    Unit
                }) else null,
                0.0F, null, composer, 0, 48
            )
            composer.endReplaceableGroup()
        }
        // Re-runs this toolbar when its restart scope is invalidated.
        val restartScope = composer.endRestartGroup()
        // A null scope means nothing here can trigger a restart, so no re-run is registered.
        // Otherwise a restart re-enters this function with the same arguments.
        if (restartScope != null) {
            restartScope.updateScope { nextComposer: Any?, _: Any? ->
                CollapsingToolbar(height, measuredHeight, holder, searchHandler, nextComposer as UiComposer, changed or 1)
                Unit
            }
            val scopeStep = switchSeed + 45
            switchCounter = scopeStep % 128
            val scopeParity = scopeStep % 2
        }
    }

    private fun loadingIndicator(listScope: FeedListScope) {
        // Item content: a box padded vertically by 64dp that shows a progress indicator
        // tinted with the navigation bar background color of the theme.
        val content: (PreferenceGroup.read, UiComposer, Int) -> Unit = { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val tracer: ComposerHolderAccess.Tracer? = ComposerHolder.tracer
                if ((if (tracer != null && tracer.isTraceInProgress()) 1 else 0) != 0) {
                    Intrinsics.checkNotNullParameter(
                        "com.prirero.android.homefeed.HomeFeedComposeFragment.loadingIndicator.<anonymous> (HomeFeedComposeFragment.kt:365)",
                        ""
                    )
                }
                // Fills the item, with 0dp horizontal and 64dp vertical padding, and centers the
                // indicator.
                val fillModifier = SizeModifiers.fillMax(CardModifier.Companion)
                val vertical = DpConverter.toDp(64.0f)
                val paddedModifier = DpPaddingHelper.padding(fillModifier, DpConverter.toDp(0.0f), vertical)
                val alignment = SizeSpec.centered()
                val coreFragment: CoreFragment = this@HomeFeedComposeFragment
                // Each startGroup here must be closed by an endGroup in reverse order, or the
                // composer's group slots go out of step.
                composer.startGroup(733328855)
                val measurePolicy: LayoutMeasurePolicy = BoxLayouts.rememberMeasurePolicy(alignment, false, composer, 6)
                composer.startGroup(-1323940314)
                val density = composer.consume(UiLocals.localDensity()) as DecayConfig
                val direction = composer.consume(UiLocals.localLayoutDirection()) as LayoutDirection
                val viewConfiguration = composer.consume(UiLocals.localViewConfiguration()) as ViewTouchConfig
                val factory = UiNode.nodeFactory()
                val materializer = NodeMaterializer.materializerOf(paddedModifier)
                // The box node can only be built under a NodeApplier; any other applier fails
                // here.
                if (composer.applier() !is NodeApplier) {
                    throw IllegalStateException("Invalid applier".toString())
                }
                composer.startNode()
                // A new node is created only on first insertion; on recomposition the existing
                // node is reused.
                if (composer.isInserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Reusing is off while the measure policy, density, direction and view
                // configuration are written to the node.
                composer.disableReusing()
                NodeUpdater.set(composer, measurePolicy, UiNode.measurePolicySetter())
                NodeUpdater.set(composer, density, UiNode.densitySetter())
                NodeUpdater.set(composer, direction, UiNode.layoutDirectionSetter())
                NodeUpdater.set(composer, viewConfiguration, UiNode.viewConfigurationSetter())
                composer.enableReusing()
                // Modifiers are applied after the node's own properties are set.
                materializer.invoke(SkippableNodeUpdater<UiNode>(composer), composer, 0)
                composer.startGroup(2058660585)
                composer.startGroup(-2137368960)
                val boxScope = BoxContentScope.INSTANCE
                val themeHelper: ThemeHelper = coreFragment.themeHelper
                // The tint comes from the theme's navigation_bar background_color, with -1 as the
                // fallback when parsing fails. The Int is widened with sign extension and shifted
                // into the upper 32 bits, e.g. 0xFF112233 becomes 0xFF11223300000000.
                ProgressIndicators.circular(
                    null,
                    ColorConverter.toColor(
                        (themeHelper.parseColor(
                            themeHelper.themeDoc.default.path("navigation_bar").path("background_color").asText(),
                            -1
                        ).toULong() shl 32).toLong()
                    ),
                    0.0f,
                    composer, 0, 5
                )
                composer.endGroup()
                composer.endGroup()
                composer.endNode()
                composer.endGroup()
                composer.endGroup()
            }
        }
        // The content is wrapped in a tracked lambda so the list item can be recomposed on its
        // own.
        val composableLambda = TrackedComposableLambda(1494861145, true)
        composableLambda.update(content)
        @Suppress("UNCHECKED_CAST")
        val function = (composableLambda as LazyItemContent) as Function3<PreferenceGroup.read, UiComposer, Int, Unit>
        val step = flowState + 41
        // Both counters stay in 0..127 because each update is taken modulo 128.
        flowCounter = step % 128
        if ((if (step % 2 != 0) 0 else 1) != 1) {
            listScope.addItem(null, null, function)
            try {
                (null as HomeFeedComposeFragment?)!!.superHashCode()
            } catch (e: Throwable) {
                throw e
            }
        } else {
            listScope.addItem(null, null, function)
        }
        val nextStep = flowCounter + 89
        flowState = nextStep % 128
        val parity = nextStep % 2
    }

  /** Renders the "write a Post" block when an app script is available */
  private fun `BorderKt$border$2$1`.writeAPostBlock(state: BlocksListStateHolder, profile: `stopUserAction$default`) {
    // Captured once so every lambda below sees the same non-null value, even if
    // state.appScriptInfo changes before a click runs.
    val scriptInfo = state.appScriptInfo
    if (scriptInfo != null) {
      val content = { itemScope: PreferenceGroup.read, composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, changed: Int ->
        if ((changed and 0x51) == 16 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
          composer.PlaybackStateCompat()
        } else {
          val verticalAlignment = `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$CustomActionResultReceiver`()
          val cardModifier = `VectorConvertersKt$IntOffsetToVector$2`.write(
            `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
              `AnimatedVisibilityKt$AnimatedVisibility$3`.read(
                `CoreTextFieldKt$CoreTextField$semanticsModifier$1$5`.write(
                  `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                  `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f),
                  `FocusableKt$focusableInNonTouchMode$2$1`.read(`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)) as `TextFieldSizeKt$textFieldMinSize$1$1$1`,
                  false,
                  `TextFieldKeyInput$process$2$2`.IconCompatParcelizer(`TextFieldKeyInputKt$textFieldKeyInput$2$1`.write(), 0.15f),
                  `TextFieldKeyInput$process$2$2`.IconCompatParcelizer(`TextFieldKeyInputKt$textFieldKeyInput$2$1`.write(), 0.15f)
                ),
                false, null, null,
                { runAppScript(scriptInfo) },
                7
              ),
              0.0f, `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f), 0.0f, 0.0f, 13
            )
          )
          val contrastColors = composer.read(`access$getRESERVED_PROPERTIES$cp`.RemoteActionCompatParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `RumRawEvent$ResetSession`
          val rowModifier = `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
            `AnimatedEnterExitMeasurePolicy$minIntrinsicHeight$1`.IconCompatParcelizer(
              cardModifier,
              contrastColors.IconCompatParcelizer(`TextFieldKeyInput$process$2$2`.AudioAttributesImplApi21Parcelizer(), ContrastModeColor.Background3, false),
              `TextFieldSizeKt$textFieldMinSize$1`.IconCompatParcelizer()
            ),
            `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(16.0f),
            `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(12.0f)
          )

          // Row layout
          composer.read(693286680)
          val measurePolicy = `VectorConvertersKt$DpToVector$2`.AudioAttributesCompatParcelizer(`MutatorMutex$mutate$2`.RemoteActionCompatParcelizer(), verticalAlignment, composer, 48)
          composer.read(-1323940314)
          val density = composer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
          val layoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
          val viewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
          val nodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
          val materializer = `MaterialThemeKt$MaterialTheme$1$1`.read(rowModifier)
          // Checked before the node is created or reused, so a wrong applier throws before
          // anything is emitted.
          if (o.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
            throw IllegalStateException("Invalid applier".toString())
          }
          composer.initViewTreeOwners()
          // nodeFactory is passed to the composer only on the first branch. The else branch does
          // not use it.
          if (composer.`MediaSessionCompat$QueueItem`()) {
            composer.write(nodeFactory)
          } else {
            composer.ResultReceiver()
          }
          composer.AudioAttributesCompatParcelizer()
          // The node receives the measure policy, density, layout direction and view configuration
          // in this order, each paired with its own setter from the same object.
          `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, measurePolicy, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
          `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, density, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
          `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, layoutDirection, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
          `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, viewConfiguration, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
          composer.IconCompatParcelizer()
          // Runs after the four values are set, so the materialized modifier sees the current
          // density and layout direction.
          materializer.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`<`ScaffoldKt$Scaffold$1`>(composer), composer, 0)
          composer.read(2058660585)
          composer.read(-678309503)
          val rowScope = `VectorConvertersKt$IntToVector$2`.read as FragmentStrictMode.RemoteActionCompatParcelizer

          // Avatar url, remembered per url so that the image listener can replace it
          val urlState = `LazyDslKt$LazyRow$1`.IconCompatParcelizer { profile.AudioAttributesImplBaseParcelizer }
          val url = urlState.IconCompatParcelizer() as String
          // Matched by the composer.AudioAttributesImplApi26Parcelizer() call right after the if
          // block. The lookup between them must stay inside this pair.
          composer.read(1157296644)
          val urlChanged = composer.AudioAttributesCompatParcelizer(url)
          var remembered: Any? = composer.ParcelableVolumeInfo()
          // Builds the value again only when url differs from the last pass or the slot still
          // holds the sentinel from read.RemoteActionCompatParcelizer(). Otherwise the stored
          // object is reused.
          if (urlChanged || remembered === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()) {
            remembered = AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(NdkCrashHandler.read(urlState.IconCompatParcelizer() as String, null, false, 6, null), null)
            composer.read(remembered)
          }
          composer.AudioAttributesImplApi26Parcelizer()
          val imageUrlState = remembered as `RowKt$DefaultRowMeasurePolicy$1`
          val imageUrl = (imageUrlState as `WrapContentModifier$measure$1`).IconCompatParcelizer() as String

          // Avatar image request
          composer.read(309201794)
          val context = composer.read(`SwipeableKt$swipeable$3$4$1`.IconCompatParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as Context
          val requestBuilder = startWakefulService.IconCompatParcelizer(context)
          requestBuilder.read = imageUrl
          requestBuilder.RemoteActionCompatParcelizer = object : startWakefulService.read {}
          val firstCacheKey = cacheKeys.first
          // A null first key leaves this field null instead of wrapping it in MemoryCache.Key. The
          // second key follows the same rule.
          requestBuilder.AudioAttributesImplApi21Parcelizer_2 = if (firstCacheKey != null) MemoryCache.Key(firstCacheKey) else null
          val secondCacheKey = cacheKeys.second
          requestBuilder.`MediaBrowserCompat$CustomActionResultReceiver` = if (secondCacheKey != null) MemoryCache.Key(secondCacheKey) else null
          requestBuilder.ParcelableVolumeInfo = LifecycleDestroyedException.read(100, 2) as onActivitySaveInstanceState.RemoteActionCompatParcelizer
          requestBuilder.`MediaSessionCompat$ResultReceiverWrapper` = AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(arrayOf<LifecycleCoroutineScopeImpl>(FullLifecycleObserverAdapter()).toList())
          val avatarPainter = AudioAttributesImplApi21Parcelizer.write(requestBuilder.AudioAttributesCompatParcelizer(), composer)
          composer.AudioAttributesImplApi26Parcelizer()
          val avatarSize = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(40.0f)
          val profileName = profile.write
          // A null profile name is passed as an empty string. The sizes 6 and 40 are flag
          // arguments, not dimensions.
          toJson.write(avatarSize, avatarPainter, profileName ?: "", null, profile.AudioAttributesImplBaseParcelizer, null, composer, 6, 40)

          // Hint text
          val writeAPostLabel = trHelper.translate("feed.write_a_post")
          // Packs 14.0f into a Long, with the float's raw 32 bits in the low half and 1 in the
          // high half (0x1_00000000 or bits).
          val fontSize = `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(0x100000000L or (14.0f.toBits().toLong() and 0xffffffffL))
          val textColor = (composer.read(`access$getRESERVED_PROPERTIES$cp`.RemoteActionCompatParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `RumRawEvent$ResetSession`)
            .IconCompatParcelizer(`TextFieldKeyInput$process$2$2`.write((4286414978L and 0xffffffffL) shl 32), ContrastModeColor.Foreground2, false)
          `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
            writeAPostLabel,
            `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
              rowScope.read(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer, 1.0f, true),
              `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f), 0.0f, 0.0f, 0.0f, 14
            ),
            textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
            composer, 3072, 0, 65520
          )

          // Post button, colored like the navigation bar
          val onWriteAPostClick: () -> Unit = { runAppScript(scriptInfo) }
          val buttonShape = `FocusableKt$focusableInNonTouchMode$2$1`.read(`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(4.0f)) as `TextFieldSizeKt$textFieldMinSize$1$1$1`
          // Read once into a local so the button's color lookup uses a single ThemeHelper
          // instance.
          val theme: ThemeHelper = themeHelper
          // Uses the same skip rule as the outer content lambda, checked against this lambda's own
          // changed flags.
          val buttonContent = { _: FragmentStrictMode.RemoteActionCompatParcelizer, buttonComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, buttonChanged: Int ->
            if ((buttonChanged and 0x51) == 16 && buttonComposer.`MediaSessionCompat$ResultReceiverWrapper`()) {
              buttonComposer.PlaybackStateCompat()
            } else {
              `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
                trHelper.translate("feed.post"),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                buttonComposer, 0, 0, 65534
              )
            }
          }
          `DragGestureDetectorKt$horizontalDrag$1`.read(
            onWriteAPostClick, null, false, null, null, buttonShape, null,
            `DragGestureDetectorKt$detectDragGesturesAfterLongPress$5$1$1`.RemoteActionCompatParcelizer(
              `TextFieldKeyInput$process$2$2`.write(
                theme.parseColor(theme.getThemeConfig().getDefault().path("navigation_bar").path("background_color").asText(), -1).toLong() shl 32
              ),
              0L, 0L, 0L, composer, 32768, 14
            ),
            null,
            AudioAttributesImplApi21Parcelizer.write(composer, -1353756843, buttonContent) as (Any?, Any?, Any?) -> Any?,
            composer, 805306368, 350
          )
          // These four calls close, in reverse order, the four keyed composer.read(Int) calls that
          // open the row (693286680, -1323940314, 2058660585, -678309503). Adding or removing a
          // call on either side breaks the balance.
          composer.AudioAttributesImplApi26Parcelizer()
          composer.AudioAttributesImplApi26Parcelizer()
          o.AudioAttributesImplApi21Parcelizer()
          composer.AudioAttributesImplApi26Parcelizer()
          composer.AudioAttributesImplApi26Parcelizer()
        }
      }
      // content must be stored with write() before the wrapper is handed on.
      val composableContent = `LazySaveableStateHolder$SaveableStateProvider$2`(-2097802967, true)
      composableContent.write(content)
      // itemReceiverIndex stays in 0..127 while resultReceiverIndex is non-negative. For example,
      // 0 gives 87. resultReceiverIndex itself is never written here.
      val step = resultReceiverIndex + 87
      itemReceiverIndex = step % 128
      val parity = step % 2
      // The block is emitted only when appScriptInfo is non-null. With no script info, the
      // function only updates itemReceiverIndex.
      RemoteActionCompatParcelizer(null, null, composableContent)
      // Overwrites the value set just above. For example, with resultReceiverIndex 0 this gives
      // 45.
      val next = resultReceiverIndex + 45
      itemReceiverIndex = next % 128
      if (next % 2 != 0) {
        try {
          val quotient = 35 / 0
          return
        } catch (e: Throwable) {
          throw e
        }
      }
      return
    }
    // Same update as the non-null path, taken when no script info is present.
    val step = resultReceiverIndex + 87
    itemReceiverIndex = step % 128
    if ((if (step % 2 != 0) 53 else 47) != 47) {
      try {
        val length = (null as Array<Any?>?)!!.size
        return
      } catch (e: Throwable) {
        throw e
      }
    }
  }

    /**
     * Companion fields are shared by every instance of this fragment, not held per fragment.
     */

    // Adds the header image item only when the state carries an image URL.
    private fun LazyListScope.parallaxHeaderImage(state: HomeFeedState) {
        val imageUrl = state.headerImageUrl ?: return
        item {
            // The image keeps a fixed aspect ratio, so the header's height follows its width.
            BlurImage(
                    modifier = Modifier.aspectRatio(newHomeFeedItemImageAspectRatio),
                    imageUrl = imageUrl,
                    blurRadius = HOME_FEED_ITEM_BACKGROUND_IMAGE_BLUR_RADIUS_DP.dp())
        }
    }

    @Composable
    fun toComposable(block: BlockItem, imagesDomain: String?) {
        // Keyed on the block id, so onBlockClick runs once when this block enters composition and
        // again only if the id changes, not on every recomposition.
        LaunchedEffect(block.blockId()) {
            viewModel.onBlockClick(block.blockId())
        }

        // Keyed only on viewModel, so the same lambda instance survives recompositions and keeps
        // the block id it captured when it was first created.
        val onExecute: (String, AppScriptInfo?) -> Unit = remember(viewModel) {
            { code, script ->
                viewModel.onScriptExecute(block.blockId(), code, script)
            }
        }
        val onVideoAnalyticsRequest: (LiveStreamEvent) -> Unit = remember(viewModel) {
            { event ->
                viewModel.trackLiveStream(event)
            }
        }

        // Block kinds with no matching branch fall through to else and render nothing.
        when (block) {
            is TextBlock -> renderText(block = block, onScriptExecute = onExecute)
            is CommentBlock -> {
                // A one-slot array receives decodeString's result as an out-parameter.
                val first = arrayOfNulls<Any>(1)
                decodeString(
                        KeyEvent.getModifierMetaStateMask().toByte() - 1,
                        -55711232 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 43).toByte(),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toShort(),
                        TextUtils.indexOf("", "", 0, 0) + 2016550359,
                        first)
                // The cast throws if decodeString leaves the slot null or puts a non-String in it.
                // intern() gives the canonical instance of the decoded text.
                val firstId = (first[0] as String).intern()
                val second = arrayOfNulls<Any>(1)
                decodeString(
                        -2 - View.MeasureSpec.getMode(0),
                        -55711218 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (ExpandableListView.getPackedPositionType(0L) + 114).toByte(),
                        TextUtils.indexOf("", "").toShort(),
                        AudioTrack.getMinVolume().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 } + 2016550359,
                        second)
                val secondId = (second[0] as String).intern()
                // isExpanded is true only when navDoc.id equals one of the two decoded ids, so a
                // single nav document can expand comment blocks.
                renderComment(
                        block = block,
                        onScriptExecute = onExecute,
                        onLiveStreamTrack = onVideoAnalyticsRequest,
                        sessionId = imagesDomain,
                        isExpanded = listOf(firstId, secondId).contains(navDoc.id),
                        homeFeedState = viewModel.state().value)
            }
            is ImageBlock -> {
                // The same out-parameter pattern as the comment branch, with its own pair of
                // decoded ids for image blocks.
                val first = arrayOfNulls<Any>(1)
                decodeString(
                        -2 - View.combineMeasuredStates(0, 0),
                        -55711232 - ExpandableListView.getPackedPositionChild(0L),
                        (42 - KeyEvent.getDeadChar(0, 0)).toByte(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
                        2016550358 - ImageFormat.getBitsPerPixel(0),
                        first)
                val firstId = (first[0] as String).intern()
                val second = arrayOfNulls<Any>(1)
                decodeString(
                        -1 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 55711218,
                        (114 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
                        (ViewConfiguration.getTapTimeout() shr 16).toShort(),
                        2016550358 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        second)
                val secondId = (second[0] as String).intern()
                renderImage(
                        block = block,
                        onScriptExecute = onExecute,
                        onLiveStreamTrack = onVideoAnalyticsRequest,
                        sessionId = imagesDomain,
                        isExpanded = listOf(firstId, secondId).contains(navDoc.id),
                        homeFeedState = viewModel.state().value)
            }
            is VideoBlock -> renderVideo(block = block, onScriptExecute = onExecute)
            is ButtonBlock -> renderButton(block = block, onScriptExecute = onExecute)
            // The remaining block kinds render nothing here.
            is SpacerBlock -> {}
            is DividerBlock -> {}
            is HeaderBlock -> {}
            is FooterBlock -> {}
            is LinkBlock -> {}
            else -> {}
        }
    }

    class BlocksListStateHolder(
        private val navDoc: BlocksListNavDoc,
        internal val swipeRefreshEnabled: Boolean,
        private val hasToolbar: Boolean,
        internal val hasSearch: Boolean,
        internal val writeAPostAction: AppScriptInfo?,
        private val navigationActions: List<NavigationBarAction>,
    ) : Parcelable {
        internal val flag: BooleanFlag<*> = StateFactory.create("", null)

        constructor(
            navDoc: BlocksListNavDoc,
        ) : this(
            navDoc,
            navDoc.isPullToRefreshEnabled,
            navDoc.toolbar.isNotEmpty(),
            navDoc.isSearchable,
            navDoc.navigationBarActions.find { it.path == ACTION_COMPOSE_POST } as AppScriptInfo?,
            navDoc.navigationBarActions ?: emptyList(),
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeSerializable(navDoc as Serializable)
                writeInt(if(swipeRefreshEnabled) 1 else 0)
                writeInt(if(hasToolbar) 1 else 0)
                writeInt(if(hasSearch) 1 else 0)
                writeSerializable(writeAPostAction as Serializable?)
                writeInt(navigationActions.size)
                navigationActions.forEach { writeSerializable(it as Serializable) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BlocksListStateHolder) return false

            if (navDoc != other.navDoc) return false
            if (swipeRefreshEnabled != other.swipeRefreshEnabled) return false
            if (hasToolbar != other.hasToolbar) return false
            if (hasSearch != other.hasSearch) return false
            if (writeAPostAction != other.writeAPostAction) return false
            if (navigationActions != other.navigationActions) return false

            return true
        }

        override fun hashCode(): Int {
            var result = navDoc.hashCode()
            result = 31 * result + (if (swipeRefreshEnabled) 1 else 0)
            result = 31 * result + (if (hasToolbar) 1 else 0)
            result = 31 * result + (if (hasSearch) 1 else 0)
            result = 31 * result + (writeAPostAction?.hashCode() ?: 0)
            result = 31 * result + navigationActions.hashCode()
            return result
        }

        override fun toString(): String {
            return "BlocksListStateHolder(navDoc=$navDoc, swipeRefreshEnabled=$swipeRefreshEnabled, hasToolbar=$hasToolbar, hasSearch=$hasSearch, writeAPostAction=$writeAPostAction, navigationActions=$navigationActions)"
        }

        class BlocksListStateHolderCreator : Parcelable.Creator<BlocksListStateHolder> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = BlocksListStateHolder(
                (parcel.readSerializable() as BlocksListNavDoc),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                (parcel.readSerializable() as AppScriptInfo?),
                run {
                    val count = parcel.readInt()
                    ArrayList<Any?>(count).apply {
                        for (i in 0 until count) {
                            add(parcel.readSerializable())
                        }
                    }
                } as List<NavigationBarAction>,
            )

            override fun newArray(size: Int) = arrayOfNulls<BlocksListStateHolder>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BlocksListStateHolder> = BlocksListStateHolderCreator()
        }
    }

    private fun superHashCode(): Int {
        return super.hashCode()
    }

    companion object {
        const val BANNER_MIN_HEIGHT = 45

        // With ratio 2.15, the height for device with width 1080dp is about 500dp
        const val DEFAULT_BANNER_IMAGE_RATIO = 2.15f

        private var decodeKey = 0

        private var decodeBytes: ByteArray? = null

        private var decodeShorts: ShortArray? = null

        // Branch bookkeeping counters; the alternate parity paths fail on purpose.
        @JvmField
        internal var controlCounter = 0

        @JvmField
        internal var controlSeed = 0

        private var tableSeed: Int = 0

        private var byteTable: ByteArray? = null

        private var shortTable: ShortArray? = null

        /**
         * switchCounter and switchSeed are only ever assigned values taken modulo 128 from
         * non-negative sums, so both stay within 0..127.
         */
        @JvmField
        internal var switchCounter = 0

        @JvmField
        internal var switchSeed = 0

        // Control-flow counters updated alongside the members of this class.
        internal var flowCounter: Int = 0

        internal var flowState: Int = 0

        /**
         * Returns the state's current value; the state must also be a StateHolder, or the cast
         * throws.
         */
        private fun collapsingToolbarLambda10(state: BooleanState<Boolean>): Boolean {
            val step = flowCounter + 17
            flowState = step % 128
            val parity = step % 2
            val booleanValue = (state as StateHolder).readValue() as Boolean
            val nextStep = flowState + 19
            flowCounter = nextStep % 128
            val nextParity = nextStep % 2
            return booleanValue
        }

    private var decodeSeed = 0

    @JvmField
    var itemReceiverIndex = 0

    @JvmField
    var resultReceiverIndex = 0

        private var tableOffset = 0

        internal var branchCounter = 0

        internal var branchParity = 0

        private const val ACTION_COMPOSE_POST = "actions/compose-post"

        private const val XOR_KEY = -0x1c080e90de1555a5L

        private fun titleOf(t: AnimationHolder<String>): String {
            val next = itemReceiverState + 109
            customActionState = next % 128
            val i = if (next % 2 == 0) 0 else 1
            val IconCompatParcelizer = t.currentValue()
            if (i == 0) {
                30 / 0
            }
            val after = customActionState + 21
            itemReceiverState = after % 128
            return IconCompatParcelizer
        }

        private fun setFlag(
            flag: BooleanFlag<Boolean>,
            newValue: Boolean,
        ) {
            val next = customActionState + 37
            itemReceiverState = next % 128
            if (next % 2 == 0) {
                flag.update(newValue)
            } else {
                flag.update(newValue)
                31 / 0
            }
            val after = customActionState + 73
            itemReceiverState = after % 128
        }

        private fun readLong(
            t: AnimationHolder<ColorConverter>,
        ): Long {
            val next = customActionState + 109
            itemReceiverState = next % 128
            val IconCompatParcelizer = t.currentValue().read
            val after = customActionState + 55
            itemReceiverState = after % 128
            if (after % 2 != 0) {
                (null as HomeFeedComposeFragment?)!!.superHashCode()
                return IconCompatParcelizer
            }
            return IconCompatParcelizer
        }

        /** Rebuilds an obfuscated string from the cipher tables and stores it in [out] at index 0. */
        private fun decodeString(
            lookupKey: Int,
            start: Int,
            xorMask: Byte,
            addend: Short,
            extra: Int,
            out: Array<Any?>,
        ) {
            val state = DecoderState()
            val builder = StringBuilder()
            val base = cipherBase
            val b1: Byte = 1
            val b2 = (b1 - 1).toByte()
            val b3 = b2
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = base
                args[0] = lookupKey
                val c = ClassLookup.read(
                    View.resolveSizeAndState(0, 0, 0) + 341,
                    Color.green(0).toChar(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 28,
                ) as Class<*>
                c.getMethod(methodName(b1, b2.toInt(), b3.toShort()), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val marker = if (length == -1) 20 else 36
            val hasTable = if (marker != 20) 0 else 1
            if (hasTable != 0) {
                var bytes = cipherBytes
                if (bytes != null) {
                    val next = decodeCounterA + 75
                    decodeCounterB = next % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val raw = bytes[index]
                        val converted = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val kind = 16 - TextUtils.indexOf("", '0', 0)
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            (ClassLookup.read(
                                kind,
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar(),
                                23 - TextUtils.indexOf("", '0', 0),
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = converted
                    }
                    val after = decodeCounterA + 25
                    decodeCounterB = after % 128
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = cipherBytes
                    val offset = cipherOffset
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offset
                        args[0] = start
                        val maxVolume = AudioTrack.getMaxVolume()
                        val kind = 342 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val marker2 = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        (ClassLookup.read(
                            kind,
                            marker2,
                            28 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        ) as Class<*>).getMethod(methodName(b1, b2.toInt(), b3.toShort()), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            .invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    length = ((table!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (cipherBase.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((cipherShorts!![start + (cipherOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (cipherBase.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                state.write = start + length - 2 + (cipherOffset.toLong() xor XOR_KEY).toInt() + (if (hasTable != 0) 1 else 0)
                val seed = cipherSeed
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seed
                    args[1] = extra
                    args[0] = state
                    val c = ClassLookup.read(
                        View.resolveSizeAndState(0, 0, 0) + 271,
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        24 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    ) as Class<*>
                    val b4: Byte = 0
                    val b5 = b4
                    c.getMethod(
                        methodName(b4, b5.toInt(), b5.toShort()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                    ).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (appended as StringBuilder).append(state.current)
                state.read = state.current
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val next = decodeCounterB + 87
                        decodeCounterA = next % 128
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes: Int
                if (bytes != null) {
                    val next = decodeCounterA + 89
                    decodeCounterB = next % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                state.position = 1
                while (state.position < length) {
                    val next = decodeCounterB + 77
                    decodeCounterA = next % 128
                    if (useBytes != 0) {
                        val step = decodeCounterA + 117
                        decodeCounterB = step % 128
                        val value = (cipherBytes!![state.write--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.read.code + ((value + addend).toByte().toInt() xor xorMask.toInt())).toChar()
                        val last = decodeCounterB + 111
                        decodeCounterA = last % 128
                    } else {
                        val value = (cipherShorts!![state.write--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.read.code + ((value + addend).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.read = state.current
                    state.position++
                }
            }
            out[0] = builder.toString()
        }

        /** Builds a reflective method name from [methodNameBytes]. */
        private fun methodName(b: Byte, i: Int, s: Short): String {
            var value = 105 - b
            val table = methodNameBytes
            var pos = i * 4 + 4
            val size = 1 - s * 2
            val result = ByteArray(size)
            var count: Int
            if (table == null) {
                value = pos + -size
                pos++
                count = 0
            } else {
                count = 0
            }
            while (true) {
                val next = count + 1
                result[count] = value.toByte()
                if (next == size) {
                    // Each byte maps to the char with the same low eight bits.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = table[pos]
                pos++
                count = next
                value += -delta
            }
        }

        internal fun initCipher() {
            cipherOffset = 582533028
            cipherSeed = -1507374900
            cipherBytes = byteArrayOf()
            cipherBase = 569027162
        }

        internal var customActionState = 0

        internal var itemReceiverState = 0

        private var cipherBase = 0

        private var cipherBytes: ByteArray? = null

        private var cipherShorts: ShortArray? = null

        private var cipherSeed = 0

        private var cipherOffset = 0

        private var decodeCounterA = 0

        private var decodeCounterB = 0

        @JvmField
        val methodNameBytes = byteArrayOf()

    }
}
