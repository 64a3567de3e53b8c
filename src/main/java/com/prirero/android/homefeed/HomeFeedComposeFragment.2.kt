package com.prirero.android.homefeed

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.models.navdoc.BlocksListNavDoc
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

class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

    companion object {
        private var decodeKey = 0
        private var decodeBytes: ByteArray? = null
        private var decodeShorts: ShortArray? = null

        // Branch bookkeeping counters; the alternate parity paths fail on purpose.
        @JvmField
        internal var controlCounter = 0
        @JvmField
        internal var controlSeed = 0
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
}
