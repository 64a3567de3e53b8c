/*
 * Provides a two-level memory cache and, in its companion object, composable functions that draw a
 * list of resources as tabs. Cache reads try the strong store and fall back to the weak one.
 * Writes go only to the strong store, and trim levels reach both stores. Pager keeps one session
 * object and one coroutine scope in the composer, then draws nothing, one resource directly, or a
 * tab row, a spacer line and a pager whose pages each call ComposableForTab. ComposableForTab
 * chooses one of five screens by the resource's subtype, and Translations hosts a view below a
 * header. When the composer hands back a restart scope, each composable registers a lambda that
 * calls it again with bit 0 of changed set.
 */
package o

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.ui.unit.LayoutDirection
import coil.memory.MemoryCache
import com.prirero.android.ui.livestream.model.Question
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Takes both stores from the caller and holds no other state, so every MemoryCache call is routed
 * to one or both of them.
 */
public class PagerMemoryCache(
    private val strongCache: TargetFragmentUsageViolation,
    private val weakCache: Violation,
) : MemoryCache {
    // The strong cache is asked first, the weak cache only when it has no entry.
    public override fun write(key: MemoryCache.Key): MemoryCache.RemoteActionCompatParcelizer? {
        // The weak lookup happens only when the strong store returns null. Both lookups receive
        // the caller's key as given, without the extras rewrite that the store path applies.
        val value = strongCache.RemoteActionCompatParcelizer(key)
        return value ?: weakCache.AudioAttributesCompatParcelizer(key)
    }

    /**
     * Only the strong store is written here; the weak store receives nothing. The key is rebuilt
     * from the given key plus its IconCompatParcelizer extras after they pass through
     * AudioAttributesImplApi21Parcelizer.write. The value's AudioAttributesCompatParcelizer extras
     * go through the same function, next to its RemoteActionCompatParcelizer field.
     */
    public override fun RemoteActionCompatParcelizer(key: MemoryCache.Key, value: MemoryCache.RemoteActionCompatParcelizer) {
        strongCache.read(
            MemoryCache.Key.AudioAttributesCompatParcelizer(key, AudioAttributesImplApi21Parcelizer.write(key.IconCompatParcelizer)),
            value.RemoteActionCompatParcelizer,
            AudioAttributesImplApi21Parcelizer.write(value.AudioAttributesCompatParcelizer),
        )
    }

    /**
     * The same level goes to the strong store first and then to the weak one, so both see every
     * trim request, in that order.
     */
    public override fun RemoteActionCompatParcelizer(level: Int) {
        strongCache.write(level)
        weakCache.read(level)
    }

    /**
     * The companion has no fields. Values that must survive between passes are kept in the
     * composer through the stored-value pattern used in the functions below.
     */
    public companion object {
        @JvmStatic
        public fun Pager(
            id: `CoreTextFieldKt$CoreTextField$2`?,
            pagerData: `getPendingFrozenFrameCount$dd_sdk_android_release`,
            payload: getChangePayload?,
            resources: List<resolveViewDuration>,
            onUrlCopied: (Uri) -> Unit,
            onResourceSent: (String) -> Unit,
            onNoteSend: (String) -> Unit,
            canInsertNotes: Boolean,
            activeAction: updateActiveActionScope?,
            parent: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
            changed: Int,
            defaults: Int,
        ) {
            // The composer for this call comes from the parent. Every later step in the function
            // works on it, including the restart registration at the end.
            val composer = parent.RemoteActionCompatParcelizer(2052399633)
            // Bit 1 of defaults: no modifier was passed; bit 4: no pager state was passed.
            val modifier = if ((defaults and 1) != 0) {
                `VectorConvertersKt$IntOffsetToVector$2`.RemoteActionCompatParcelizer(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`)
            } else {
                id
            }
            val currentPayload: getChangePayload?
            val changedFlags: Int
            if ((defaults and 4) != 0) {
                // The default payload comes from runPendingAnimations.write with the composer. The
                // multi-tab branch later requires a non-null payload, and this default is what
                // normally provides one.
                currentPayload = runPendingAnimations.write(composer)
                // When the payload is defaulted, bits 7 to 9 of changed (mask 0x380) are cleared
                // and every other bit reaches the children unchanged. For example, changed = 0x3FF
                // gives changedFlags = 0x07F.
                changedFlags = changed and 0x380.inv()
            } else {
                currentPayload = payload
                changedFlags = changed
            }
            // Read from a composer local and cast, so a local holding anything other than a
            // Context fails here with ClassCastException.
            val context = composer.read(`SwipeableKt$swipeable$3$4$1`.IconCompatParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as Context
            composer.read(-492369756)
            // Stored-value pattern: ParcelableVolumeInfo() returns what the composer holds at this
            // point, and the sentinel from `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read means
            // nothing is stored yet. Only in that case is a session built from the context and a
            // zero byte and saved with composer.read(value). Later passes, and every tab that
            // receives sessionId, therefore share one instance.
            var sessionValue = composer.ParcelableVolumeInfo()
            if (sessionValue === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()) {
                sessionValue = `getSessionId$dd_sdk_android_release`(context, 0.toByte())
                composer.read(sessionValue)
            }
            composer.AudioAttributesImplApi26Parcelizer()
            val sessionId = sessionValue as `getSessionId$dd_sdk_android_release`
            // Colors and the string source are read once per pass and captured by the indicator
            // and tab lambdas below. `value` is the source each tab's label lambda receives.
            val colors = composer.read(onAddError.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as onActionDropped
            val value = composer.read(`access$getRESERVED_PROPERTIES$cp`.write() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as startResource
            composer.read(773894976)
            composer.read(-492369756)
            // Same stored-value pattern as the session. A holder around a scope built from
            // EmptyCoroutineContext and the composer is created on the first pass only, so the tab
            // click handlers built on later passes get the same scope.
            var scopeValue = composer.ParcelableVolumeInfo()
            if (scopeValue === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()) {
                val scopeHolder = `IntrinsicMeasureBlocks$VerticalMinWidth$1$1`(
                    `OffsetKt$offset$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(EmptyCoroutineContext, composer),
                )
                composer.read(scopeHolder)
                scopeValue = scopeHolder
            }
            composer.AudioAttributesImplApi26Parcelizer()
            val coroutineScope: CoroutineScope = (scopeValue as `IntrinsicMeasureBlocks$VerticalMinWidth$1$1`).IconCompatParcelizer
            composer.AudioAttributesImplApi26Parcelizer()
            // Branches on the resource count: exactly one, two or more, or none. With an empty
            // list only the final else branch runs; it opens and closes a group and draws no tab
            // or page.
            if (resources.size == 1) {
                // A single tab is shown on its own, without a tab row.
                composer.read(2032051846)
                val boxChanged = changedFlags and 0xe
                composer.read(733328855)
                val alignment = `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$SearchResultReceiver`()
                // Only bits 1 to 3 of changedFlags survive in boxChanged, so shifting right by 3
                // leaves 0 or 1. Both masks then give 0: for boxChanged 14, shr 3 is 1, and 1 and
                // 0xe is 0, as is 1 and 0x70.
                val shiftedChanged = boxChanged shr 3
                val boxPolicy = `SpringEstimationKt$estimateOverDamped$fn$1`.AudioAttributesCompatParcelizer(
                    alignment,
                    false,
                    composer,
                    (shiftedChanged and 0xe) or (shiftedChanged and 0x70),
                )
                composer.read(-1323940314)
                val density = composer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
                val layoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
                val viewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
                val nodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
                val skippableContent = `MaterialThemeKt$MaterialTheme$1$1`.read(modifier)
                // Traced for the largest boxChanged, 14: shl 3 gives 112, and 0x70 keeps 112, shl
                // 9 gives 0xE000, and masking with 0x1c00 leaves 0, so layoutFlags is 6. Smaller
                // inputs also fall outside 0x1c00, and the flag tests below read this value.
                val layoutFlags = ((((boxChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
                // The composer's applier must be an
                // `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`. Otherwise composition stops
                // with IllegalStateException before any node step.
                if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.initViewTreeOwners()
                // The boolean from `MediaSessionCompat$QueueItem`() decides whether nodeFactory
                // builds a node or ResultReceiver() is called instead. In both cases the four
                // setters below run next.
                if (composer.`MediaSessionCompat$QueueItem`()) {
                    composer.write(nodeFactory)
                } else {
                    composer.ResultReceiver()
                }
                composer.AudioAttributesCompatParcelizer()
                // Each setter pairs one value with its own updater from
                // `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer. The order is the box
                // policy, then density, layout direction and view configuration, all read from
                // composer locals just above.
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, boxPolicy, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, density, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, layoutDirection, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, viewConfiguration, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
                composer.IconCompatParcelizer()
                // The content built from the modifier is invoked with a wrapper around the
                // composer. Its flag argument is (6 shr 3) and 0x70, which is 0.
                skippableContent.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`<`ScaffoldKt$Scaffold$1`>(composer), composer, (layoutFlags shr 3) and 0x70)
                composer.read(2058660585)
                composer.read(-2137368960)
                // When a test passes together with a true result from
                // `MediaSessionCompat$ResultReceiverWrapper`(), PlaybackStateCompat() is called
                // and the resource is not drawn on this pass.
                if (((layoutFlags shr 9) and 0xe and 0xb) == 2 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
                    composer.PlaybackStateCompat()
                } else {
                    if (((((boxChanged shr 6) and 0x70) or 6) and 0x51) == 16 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
                        composer.PlaybackStateCompat()
                    } else {
                        // The single tab receives a null payload, so ComposableForTab's visibility
                        // test always passes for it, and index 0. The flag word keeps the
                        // changedFlags bits under 0xe000, 0x70000 and 0x380000 in place, moves
                        // bits 4 to 6 down to bits 1 to 3, moves bits 22 to 24 up to 28 to 30, and
                        // adds the constant 0x9000e30.
                        ComposableForTab(
                            pagerData,
                            null,
                            resources.first(),
                            0,
                            onUrlCopied,
                            onResourceSent,
                            onNoteSend,
                            sessionId,
                            activeAction,
                            canInsertNotes,
                            composer,
                            0x9000e30 or ((changedFlags shr 3) and 0xe) or (0xe000 and changedFlags) or (0x70000 and changedFlags) or
                                (0x380000 and changedFlags) or ((changedFlags shl 6) and 0x70000000),
                        )
                    }
                }
                // The six closing calls mirror the six openings above in reverse order. The third,
                // AudioAttributesImplApi21Parcelizer(), matches the
                // AudioAttributesCompatParcelizer() after the node step, and the other five match
                // the numbered read calls. Keep the two sequences in step when editing either.
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi21Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
            } else if (resources.size >= 2) {
                // Several tabs: a tab row with an indicator, a spacer line and a pager below.
                composer.read(2032052405)
                // Same flag handling as the single-tab box: the policy flags again reduce to 0 and
                // layoutFlags to 6, here with a column policy built from an arrangement and an
                // alignment.
                val columnChanged = changedFlags and 0xe
                composer.read(-483455358)
                val arrangement = `MutatorMutex$mutate$2`.`MediaBrowserCompat$CustomActionResultReceiver`()
                val alignment = `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.MediaMetadataCompat()
                val shiftedChanged = columnChanged shr 3
                val columnPolicy = `SuspendAnimationKt$animate$4`.AudioAttributesCompatParcelizer(
                    arrangement,
                    alignment,
                    composer,
                    (shiftedChanged and 0xe) or (shiftedChanged and 0x70),
                )
                composer.read(-1323940314)
                val density = composer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
                val layoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
                val viewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
                val nodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
                // The caller's modifier goes to this column and is also passed to the pager call
                // at the end of this branch.
                val skippableContent = `MaterialThemeKt$MaterialTheme$1$1`.read(modifier)
                val layoutFlags = ((((columnChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
                if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.initViewTreeOwners()
                if (composer.`MediaSessionCompat$QueueItem`()) {
                    composer.write(nodeFactory)
                } else {
                    composer.ResultReceiver()
                }
                composer.AudioAttributesCompatParcelizer()
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, columnPolicy, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, density, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, layoutDirection, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, viewConfiguration, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
                composer.IconCompatParcelizer()
                skippableContent.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`<`ScaffoldKt$Scaffold$1`>(composer), composer, (layoutFlags shr 3) and 0x70)
                composer.read(2058660585)
                composer.read(-1163856341)
                if (((layoutFlags shr 9) and 0xe and 0xb) == 2 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
                    composer.PlaybackStateCompat()
                } else {
                    if (((((columnChanged shr 6) and 0x70) or 6) and 0x51) == 16 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
                        composer.PlaybackStateCompat()
                    } else {
                        // The background is entry 0 of colors.IconCompatParcelizer. The unselected
                        // tab color and the spacer line use entries 1 and 2 of colors.write, so
                        // those lists need at least one and three entries, or indexing throws.
                        val backgroundColor = colors.IconCompatParcelizer[0].read
                        // The !! needs a payload here: with bit 4 of defaults clear and a null
                        // payload argument, this line throws NullPointerException. The selected
                        // index is read once per pass from the payload value, cast to Number and
                        // truncated, so 2.7 becomes 2.
                        val selectedTab = ((currentPayload!!.read as `WrapContentModifier$measure$1`).IconCompatParcelizer() as Number).toInt()
                        // The indicator lambda is wrapped with the composer and a fixed number. It
                        // places itself from the tab positions and the payload through
                        // `areItemsTheSame$2`, so it follows the payload directly and does not use
                        // selectedTab.
                        val indicator = AudioAttributesImplApi21Parcelizer.write(
                            composer,
                            -454983945,
                            { tabPositions: List<*>, indicatorComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, _: Int ->
                                val base = `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`
                                val offsetModifier = `VectorConvertersKt$IntOffsetToVector$2`.RemoteActionCompatParcelizer(
                                    `MenuKt$DropdownMenuContent$scale$2`.read(
                                        base,
                                        `areItemsTheSame$2`(tabPositions, `areItemsTheSame$1`.RemoteActionCompatParcelizer, currentPayload),
                                    ),
                                )
                                // The 8.0F and 10.0F values are applied to the offset element, and
                                // the result is then passed with 0.2F to
                                // AudioAttributesImplApi21Parcelizer.read.
                                val horizontalPadding = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(10.0F)
                                val paddedModifier = AudioAttributesImplApi21Parcelizer.read(
                                    `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
                                        offsetModifier,
                                        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0F),
                                        horizontalPadding,
                                    ),
                                    0.2F,
                                )
                                // The boolean from `TabKt$TabBaselineLayout$2$measure$1`.write()
                                // chooses between a new value built from -1.0F and the one
                                // returned by read(). The choice is made again each time the
                                // indicator lambda runs.
                                val inspectorInfo = if (`TabKt$TabBaselineLayout$2$measure$1`.write()) {
                                    `CoreTextFieldKt$CoreTextField$5$1$1$2$measure$2$1`(-1.0F)
                                } else {
                                    `TabKt$TabBaselineLayout$2$measure$1`.read()
                                }
                                // The indicator element uses colors.RemoteActionCompatParcelizer,
                                // the same color selected tabs receive, plus a value built from
                                // 16.0F. It is drawn with the indicator's own composer and flag 0.
                                `SpringEstimationKt$estimateOverDamped$fn$1`.read(
                                    `AnimatedEnterExitMeasurePolicy$minIntrinsicHeight$1`.IconCompatParcelizer(
                                        paddedModifier.IconCompatParcelizer(`CoreTextFieldKt$CoreTextField$1`(-1.0F, inspectorInfo) as `CoreTextFieldKt$CoreTextField$2`),
                                        colors.RemoteActionCompatParcelizer,
                                        `FocusableKt$focusableInNonTouchMode$2$1`.read(`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(16.0F)) as `TextFieldSizeKt$textFieldMinSize$1$1$1`,
                                    ),
                                    indicatorComposer,
                                    0,
                                )
                            },
                        ) as (Any?, Any?, Any?) -> Unit
                        // The tab lambda is stored with its own number. When (tabsChanged and 0xb)
                        // equals 2 and the composer's check returns true, PlaybackStateCompat()
                        // replaces drawing all tabs.
                        val tabs = AudioAttributesImplApi21Parcelizer.write(
                            composer,
                            -401568521,
                            { tabsComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, tabsChanged: Int ->
                                if ((tabsChanged and 0xb) == 2 && tabsComposer.`MediaSessionCompat$ResultReceiverWrapper`()) {
                                    tabsComposer.PlaybackStateCompat()
                                } else {
                                    // One tab per resource, in list order. tabIndex matches the
                                    // index the pager uses for resources[page], which keeps tab i
                                    // and page i aligned.
                                    resources.forEachIndexed { tabIndex, tab ->
                                        val tabModifier = `VectorConvertersKt$DpOffsetToVector$1`.IconCompatParcelizer(
                                            `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`,
                                            `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0F),
                                        )
                                        // Selection is recomputed per tab from the current payload
                                        // value, so it can differ from selectedTab captured
                                        // outside. It relies on the non-null check made for
                                        // selectedTab.
                                        val selected = ((currentPayload.read as `WrapContentModifier$measure$1`).IconCompatParcelizer() as Number).toInt() == tabIndex
                                        val selectedColor = colors.RemoteActionCompatParcelizer
                                        val unselectedColor = colors.write[1].read
                                        // The click handler captures the shared scope, the payload
                                        // and the tab's index. The label and second content
                                        // lambdas are stored under fixed numbers, and both color
                                        // arguments come from the colors read at the start of
                                        // Pager.
                                        `TapGestureDetectorKt$detectTapGestures$2$1$1$4`.write(
                                            selected,
                                            `PagerMemoryCache$6$1$1`(coroutineScope, currentPayload, tabIndex),
                                            tabModifier,
                                            false,
                                            AudioAttributesImplApi21Parcelizer.write(
                                                tabsComposer,
                                                -954523970,
                                                `PagerMemoryCache$6$1$2`(value, tab, currentPayload, tabIndex),
                                            ) as (Any?, Any?) -> Unit,
                                            AudioAttributesImplApi21Parcelizer.write(
                                                tabsComposer,
                                                2074566941,
                                                `PagerMemoryCache$6$1$3`(tab),
                                            ) as (Any?, Any?) -> Unit,
                                            null,
                                            selectedColor,
                                            unselectedColor,
                                            tabsComposer,
                                            221568,
                                            72,
                                        )
                                    }
                                }
                            },
                        ) as (Any?, Any?) -> Unit
                        // The tab row receives selectedTab, the background color, 0L, a value from
                        // 0.0F, the indicator and the tab lambda, followed by two fixed flag ints.
                        `Arrangement$spacedBy$2`.read(
                            selectedTab,
                            null,
                            backgroundColor,
                            0L,
                            `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(0.0F),
                            indicator,
                            null,
                            tabs,
                            composer,
                            12804096,
                            74,
                        )
                        // The spacer line under the row is built from the default element through
                        // `VectorConvertersKt$IntOffsetToVector$2`, sized with 4.0F and colored
                        // with entry 2 of colors.write.
                        AudioAttributesImplApi21Parcelizer.RemoteActionCompatParcelizer(
                            `AnimatedEnterExitMeasurePolicy$minIntrinsicHeight$1`.IconCompatParcelizer(
                                `VectorConvertersKt$IntOffsetToVector$2`.read(
                                    `VectorConvertersKt$IntOffsetToVector$2`.write(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`),
                                    `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(4.0F),
                                ),
                                colors.write[2].read,
                                `TextFieldSizeKt$textFieldMinSize$1`.IconCompatParcelizer(),
                            ),
                            composer,
                            0,
                        )
                        // size comes from the same list that the page lambda indexes, so valid
                        // pages lie in 0 until size. A larger page value would make
                        // resources[page] throw IndexOutOfBoundsException.
                        val size = resources.size
                        val pageContent = AudioAttributesImplApi21Parcelizer.write(
                            composer,
                            1522779826,
                            { _: `getLastSerializedUserInformation$dd_sdk_android_release`.AudioAttributesCompatParcelizer, page: Int, pageComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, pageChanged: Int ->
                                var flags = pageChanged
                                // When bits 4 to 6 are empty, the page's own change state is
                                // filled in: 32 if pageComposer.write(page) returns true,
                                // otherwise 16. For example, pageChanged 0 with a true result
                                // gives 32.
                                if ((flags and 0x70) == 0) {
                                    flags = flags or (if (pageComposer.write(page)) 32 else 16)
                                }
                                // The mask 0x2d1 keeps bits 0, 4, 6, 7 and 9, and 144 needs
                                // exactly bits 4 and 7. Flags 32 gives 0, so the page is drawn.
                                // Flags 16 plus bit 7 from the caller gives 144, which allows the
                                // skip.
                                if ((flags and 0x2d1) == 144 && pageComposer.`MediaSessionCompat$ResultReceiverWrapper`()) {
                                    pageComposer.PlaybackStateCompat()
                                } else {
                                    // The page's bits 4 to 6 move to bits 10 to 12 of the flag
                                    // word. Bits 4 to 9 of changedFlags shift down to 1 to 6, the
                                    // 0xe000, 0x70000 and 0x380000 bits stay, and bits 22 to 24
                                    // rise to 28 to 30.
                                    val shiftedFlags = changedFlags shr 3
                                    ComposableForTab(
                                        pagerData,
                                        currentPayload,
                                        resources[page],
                                        page,
                                        onUrlCopied,
                                        onResourceSent,
                                        onNoteSend,
                                        sessionId,
                                        activeAction,
                                        canInsertNotes,
                                        pageComposer,
                                        (0x70000000 and (changedFlags shl 6)) or ((changedFlags and 0x380000) or (((flags shl 6) and 0x1c00) or
                                            ((shiftedFlags and 0xe) or 0x9000200 or (shiftedFlags and 0x70)) or (0xe000 and changedFlags) or (0x70000 and changedFlags))),
                                    )
                                }
                            },
                        ) as (Any?, Any?, Any?, Any?) -> Unit
                        // The pager is given the page count, the caller's modifier, the payload
                        // and the page lambda, together with fixed values and flag words. The
                        // changedFlags bits are mixed in only through the first flag word.
                        canReuseUpdatedViewHolder.read(
                            size,
                            modifier,
                            currentPayload,
                            false,
                            0.0F,
                            null,
                            `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.MediaDescriptionCompat(),
                            null,
                            null,
                            false,
                            pageContent,
                            composer,
                            0x180000 or ((changedFlags shl 3) and 0x70) or (changedFlags and 0x380),
                            6,
                            952,
                        )
                    }
                }
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi21Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
            } else {
                composer.read(2032056616)
                composer.AudioAttributesImplApi26Parcelizer()
            }
            // Because defaults is passed through unchanged, a restart with bit 1 or 4 set builds
            // the defaulted modifier or payload again instead of reusing the values handed to this
            // lambda.
            val restartScope = composer.`MediaBrowserCompat$CustomActionResultReceiver`()
            if (restartScope != null) {
                restartScope.read { restartComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, _: Int ->
                    Pager(
                        modifier,
                        pagerData,
                        currentPayload,
                        resources,
                        onUrlCopied,
                        onResourceSent,
                        onNoteSend,
                        canInsertNotes,
                        activeAction,
                        restartComposer,
                        changed or 1,
                        defaults,
                    )
                }
            }
        }

        @JvmStatic
        public fun ComposableForTab(
            pagerData: `getPendingFrozenFrameCount$dd_sdk_android_release`,
            payload: getChangePayload?,
            res: resolveViewDuration,
            index: Int,
            onUrlCopied: (Uri) -> Unit,
            onResourceSent: (String) -> Unit,
            onNoteSend: (String) -> Unit,
            sessionId: `getSessionId$dd_sdk_android_release`,
            activeAction: updateActiveActionScope?,
            canInsertNotes: Boolean,
            parent: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
            changed: Int,
        ) {
            // The composer comes from the parent, as in Pager, and is passed to every screen
            // chosen below and to the restart step.
            val composer = parent.RemoteActionCompatParcelizer(-1331495088)
            // Each branch opens its own numbered group and closes it with
            // AudioAttributesImplApi26Parcelizer() before the shared restart step. An unmatched
            // subtype closes its group and throws NoWhenBranchMatchedException without registering
            // a restart.
            when (res) {
                is resolveViewDuration.RemoteActionCompatParcelizer -> {
                    composer.read(542273546)
                    // The questions branch reads the question list, a single question and two more
                    // fields from res.read and passes them on, together with onNoteSend and
                    // canInsertNotes.
                    val questionsTab = res.read
                    val questions: List<Question> = questionsTab.write
                    val question = questionsTab.RemoteActionCompatParcelizer
                    onLongTaskSent.IconCompatParcelizer(
                        null,
                        questions,
                        questionsTab.read,
                        questionsTab.IconCompatParcelizer,
                        onNoteSend,
                        question,
                        canInsertNotes,
                        composer,
                        (0xe000 and (changed shr 6)) or 0x40 or (0x380000 and (changed shr 9)),
                        1,
                    )
                    composer.AudioAttributesImplApi26Parcelizer()
                }

                is resolveViewDuration.read -> {
                    composer.read(542274001)
                    // The registry owner is read from a composer local and cast, so any other type
                    // there throws ClassCastException.
                    val registryOwner = composer.read(`SwipeableKt$swipeable$3$4$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `MenuHostHelper$$ExternalSyntheticLambda1`
                    // The arguments hold one entry, res.read under the key nav_doc. The factory is
                    // built from these arguments and the registry owner.
                    val arguments = AudioAttributesImplApi21Parcelizer.IconCompatParcelizer("nav_doc" to res.read)
                    val factory = NoOpAdvancedRumMonitor.RemoteActionCompatParcelizer(registryOwner, arguments) as setModifier.AudioAttributesCompatParcelizer
                    composer.read(564614654)
                    // A missing store owner stops composition with the IllegalStateException
                    // shown, before any model lookup.
                    val storeOwner = `AndroidViewHolder$onNestedPreFling$1`.read(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    composer.read(564615719)
                    // The model is requested from setModifier with the store owner and factory for
                    // the NoOpAdvancedRumMonitor class, then cast. Any other type coming back
                    // throws ClassCastException.
                    val model = setModifier(storeOwner, factory).write(NoOpAdvancedRumMonitor::class.java)
                    composer.AudioAttributesImplApi26Parcelizer()
                    composer.AudioAttributesImplApi26Parcelizer()
                    val monitor = model as NoOpAdvancedRumMonitor
                    composer.read(511388516)
                    // Both comparisons run on every pass, payload first and then the boxed index.
                    // The visibility lambda is rebuilt when either reports a change or nothing is
                    // stored yet.
                    val payloadChanged = composer.AudioAttributesCompatParcelizer(payload)
                    val indexChanged = composer.AudioAttributesCompatParcelizer(index as Any)
                    var visibleValue = composer.ParcelableVolumeInfo()
                    if ((payloadChanged or indexChanged) || visibleValue === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()) {
                        // Without a pager state the document is always shown, otherwise only on its own page.
                        visibleValue = {
                            payload == null || ((payload.read as `WrapContentModifier$measure$1`).IconCompatParcelizer() as Number).toInt() == index
                        }
                        composer.read(visibleValue)
                    }
                    composer.AudioAttributesImplApi26Parcelizer()
                    // The lambda goes through `LazyDslKt$LazyRow$1`.IconCompatParcelizer, and that
                    // result's IconCompatParcelizer() is cast to Boolean. True draws the document;
                    // false draws a placeholder in its place.
                    if (`LazyDslKt$LazyRow$1`.IconCompatParcelizer(visibleValue as () -> Boolean).IconCompatParcelizer() as Boolean) {
                        composer.read(542274480)
                        // viewTracking is taken from the model on each visible pass and passed to
                        // the document together with the model itself.
                        val viewTracking = monitor.AudioAttributesCompatParcelizer()
                        composer.read(1157296644)
                        // Each callback is wrapped in a lambda stored in the composer and rebuilt
                        // only when the callback compares as changed. The document therefore keeps
                        // the same wrapper object across passes for as long as the caller passes
                        // the same function.
                        val urlCallbackChanged = composer.AudioAttributesCompatParcelizer(onUrlCopied)
                        var urlValue = composer.ParcelableVolumeInfo()
                        if (urlCallbackChanged || urlValue === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()) {
                            urlValue = { uri: Uri -> onUrlCopied(uri) }
                            composer.read(urlValue)
                        }
                        composer.AudioAttributesImplApi26Parcelizer()
                        val urlCallback = urlValue as (Uri) -> Unit
                        composer.read(1157296644)
                        val resourceCallbackChanged = composer.AudioAttributesCompatParcelizer(onResourceSent)
                        var resourceValue = composer.ParcelableVolumeInfo()
                        if (resourceCallbackChanged || resourceValue === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()) {
                            resourceValue = { text: String -> onResourceSent(text) }
                            composer.read(resourceValue)
                        }
                        composer.AudioAttributesImplApi26Parcelizer()
                        // The session shared by all tabs in Pager is passed here, so every
                        // document page works with one session instance.
                        `NetworkInfo$Connectivity$Companion`.read(
                            sessionId,
                            null,
                            monitor,
                            viewTracking,
                            urlCallback,
                            resourceValue as (String) -> Unit,
                            composer,
                            4616,
                            2,
                        )
                        composer.AudioAttributesImplApi26Parcelizer()
                    } else {
                        // The placeholder is the default element passed through
                        // `VectorConvertersKt$IntOffsetToVector$2` and drawn with flag 6, keeping
                        // a node in the document's place while the page is not shown.
                        composer.read(542274863)
                        `SpringEstimationKt$estimateOverDamped$fn$1`.read(
                            `VectorConvertersKt$IntOffsetToVector$2`.RemoteActionCompatParcelizer(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`),
                            composer,
                            6,
                        )
                        composer.AudioAttributesImplApi26Parcelizer()
                    }
                    composer.AudioAttributesImplApi26Parcelizer()
                }

                is resolveViewDuration.write -> {
                    composer.read(542274974)
                    // Bits 28 to 30 of changed move to 7 to 9 and bits 19 to 21 move to 10 to 12,
                    // with 0x40 added.
                    resolveRefreshRateInfo.AudioAttributesCompatParcelizer(
                        null,
                        res.write,
                        canInsertNotes,
                        onNoteSend,
                        composer,
                        ((changed shr 21) and 0x380) or 0x40 or ((changed shr 9) and 0x1c00),
                        1,
                    )
                    composer.AudioAttributesImplApi26Parcelizer()
                }

                is resolveViewDuration.AudioAttributesCompatParcelizer -> {
                    composer.read(542275215)
                    // The package prefix is needed because the parameter onResourceSent shadows
                    // the package-level onResourceSent inside this function.
                    o.onResourceSent.write(
                        null,
                        res.write,
                        pagerData.AudioAttributesImplBaseParcelizer as List<*>,
                        composer,
                        64,
                        1,
                    )
                    composer.AudioAttributesImplApi26Parcelizer()
                }

                is resolveViewDuration.IconCompatParcelizer -> {
                    composer.read(542275401)
                    // Translations receives activeAction, which may be null, and in that case
                    // draws nothing.
                    Translations(
                        activeAction,
                        res.read,
                        composer,
                        8,
                    )
                    composer.AudioAttributesImplApi26Parcelizer()
                }

                else -> {
                    composer.read(542265876)
                    composer.AudioAttributesImplApi26Parcelizer()
                    throw NoWhenBranchMatchedException()
                }
            }
            val restartScope = composer.`MediaBrowserCompat$CustomActionResultReceiver`()
            if (restartScope != null) {
                restartScope.read { restartComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, _: Int ->
                    ComposableForTab(
                        pagerData,
                        payload,
                        res,
                        index,
                        onUrlCopied,
                        onResourceSent,
                        onNoteSend,
                        sessionId,
                        activeAction,
                        canInsertNotes,
                        restartComposer,
                        changed or 1,
                    )
                }
            }
        }

        @JvmStatic
        public fun Translations(
            activeAction: updateActiveActionScope?,
            widgetCallback: `getFROZEN_FRAME_THRESHOLD_NS$dd_sdk_android_release`,
            parent: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
            changed: Int,
        ) {
            // The composer comes from the parent; both the early-return path and the normal path
            // register the same restart lambda.
            val composer = parent.RemoteActionCompatParcelizer(-605151666)
            // With no view to host, the function registers its restart and returns before reading
            // colors or opening the column, so no node is emitted.
            if (activeAction == null) {
                val restartScope = composer.`MediaBrowserCompat$CustomActionResultReceiver`()
                if (restartScope != null) {
                    restartScope.read { restartComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, _: Int ->
                        Translations(activeAction, widgetCallback, restartComposer, changed or 1)
                    }
                }
                return
            }

            val colors = composer.read(onAddError.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as onActionDropped
            // The header text is looked up from the string source by its key on each pass.
            val header = (composer.read(`access$getRESERVED_PROPERTIES$cp`.write() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as startResource)
                .read("live-stream.translations_tab.header")
            composer.read(-483455358)
            val base = `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`
            val arrangement = `MutatorMutex$mutate$2`.`MediaBrowserCompat$CustomActionResultReceiver`()
            // A column policy from an arrangement and an alignment with flag 0; the base element
            // is the column's modifier.
            val columnPolicy = `SuspendAnimationKt$animate$4`.AudioAttributesCompatParcelizer(
                arrangement,
                `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.MediaMetadataCompat(),
                composer,
                0,
            )
            composer.read(-1323940314)
            val density = composer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
            val layoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
            val viewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
            val nodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
            val skippableContent = `MaterialThemeKt$MaterialTheme$1$1`.read(base)
            // Same applier guard as in Pager: any other applier type throws IllegalStateException
            // before the node step.
            if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
                throw IllegalStateException("Invalid applier")
            }
            composer.initViewTreeOwners()
            if (composer.`MediaSessionCompat$QueueItem`()) {
                composer.write(nodeFactory)
            } else {
                composer.ResultReceiver()
            }
            composer.AudioAttributesCompatParcelizer()
            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, columnPolicy, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, density, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, layoutDirection, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, viewConfiguration, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
            composer.IconCompatParcelizer()
            // Content flags are 0 here, because this column takes no modifier from the caller.
            skippableContent.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`<`ScaffoldKt$Scaffold$1`>(composer), composer, 0)
            composer.read(2058660585)
            composer.read(-1163856341)
            val headerModifier = `VectorConvertersKt$IntOffsetToVector$2`.write(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`)
            val headerColor = colors.write[0].read
            // The header is drawn with entry 0 of colors.write as its color and a style from
            // `Recomposer$readObserverOf$1`. Most other arguments are defaults given as null or
            // zero, followed by fixed flag words.
            `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
                header,
                headerModifier,
                headerColor,
                0L,
                null,
                `Recomposer$readObserverOf$1`.IconCompatParcelizer(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                196656,
                0,
                65496,
            )
            // The view is detached from any previous parent before it is handed over again.
            val factory: (Context) -> updateActiveActionScope = { _: Context ->
                val viewParent: ViewParent? = activeAction.getParent()
                val group = viewParent as? ViewGroup
                group?.removeView(activeAction)
                activeAction.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                if (!activeAction.RemoteActionCompatParcelizer) {
                    // Runs only when the view's RemoteActionCompatParcelizer flag is false; a null
                    // widgetCallback.AudioAttributesCompatParcelizer is replaced by an empty
                    // string first. The -1 layout sizes are ViewGroup.LayoutParams.MATCH_PARENT in
                    // both directions.
                    activeAction.loadUrl(widgetCallback.AudioAttributesCompatParcelizer ?: "")
                }
                activeAction
            }
            // Unlike the factory, which is a new lambda on every pass, the update lambda is stored
            // and rebuilt only when widgetCallback compares as changed. It repeats the factory's
            // flag check and load on the view it is given.
            composer.read(1157296644)
            val callbackChanged = composer.AudioAttributesCompatParcelizer(widgetCallback)
            var updateValue = composer.ParcelableVolumeInfo()
            if (callbackChanged || updateValue === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()) {
                updateValue = { view: updateActiveActionScope ->
                    if (!view.RemoteActionCompatParcelizer) {
                        view.loadUrl(widgetCallback.AudioAttributesCompatParcelizer ?: "")
                    }
                }
                composer.read(updateValue)
            }
            composer.AudioAttributesImplApi26Parcelizer()
            // The host receives the factory, null and the stored update lambda with flags 0 and 2.
            `FocusEventModifierKt$onFocusEvent$$inlined$debugInspectorInfo$1`.RemoteActionCompatParcelizer(
                factory,
                null,
                updateValue as (updateActiveActionScope) -> Unit,
                composer,
                0,
                2,
            )
            // The five closing calls mirror the five openings above in reverse order. The third,
            // AudioAttributesImplApi21Parcelizer(), matches the AudioAttributesCompatParcelizer()
            // after the node step.
            composer.AudioAttributesImplApi26Parcelizer()
            composer.AudioAttributesImplApi26Parcelizer()
            composer.AudioAttributesImplApi21Parcelizer()
            composer.AudioAttributesImplApi26Parcelizer()
            composer.AudioAttributesImplApi26Parcelizer()
            // Passes activeAction and widgetCallback unchanged, so a restarted pass hosts the same
            // view object.
            val restartScope = composer.`MediaBrowserCompat$CustomActionResultReceiver`()
            if (restartScope != null) {
                restartScope.read { restartComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, _: Int ->
                    Translations(activeAction, widgetCallback, restartComposer, changed or 1)
                }
            }
        }
    }
}
