/*
 * Builds the studio screen's content through a Compose composer. Observable flags in screenState
 * choose between two layouts: a side-by-side one, with the player beside a side panel and a bottom
 * bar laid over them inside a Box, and a stacked one, with the player above the side panel. After
 * either layout it may draw an overlay, always draws a popup, and may draw a viewer-count badge.
 * Every layout node goes through the same steps: open groups, build a measure policy, consume the
 * density, layout-direction and view-configuration locals, create or reuse a node, set its
 * properties, apply the modifier, emit children, then close everything in reverse order. The two
 * Ints captured in the constructor are shifted and masked into the flag arguments of each child
 * render call.
 */
package o

import android.net.Uri
import com.prirero.android.domain.model.livestream.LiveStream
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/**
 * Serves as a two-argument composable lambda taking a composer and changed flags; the arity 2
 * passed to Lambda matches Function2. readValue and countValue are never used as amounts, only as
 * bit sets that are copied into child flags.
 */
internal class StudioScreenContent(
    private val screenState: StudioScreenState,
    private val playbackCustomAction: StudioContract.State,
    private val extraBinderResultReceiver: ComposeBoxScope,
    private val readValue: Int,
    private val onDismiss: () -> Unit,
    private val pendingFrames: List<StudioQueueItem>?,
    private val pendingTasks: List<StudioTab>,
    private val payloadValue: StudioSession,
    private val onToggle: (Boolean) -> Unit,
    private val onStart: () -> Unit,
    private val onStop: () -> Unit,
    private val onPause: () -> Unit,
    private val onResume: () -> Unit,
    private val countValue: Int,
    private val onSearch: (String, Boolean) -> Unit,
    private val onQueue: (String) -> Unit,
    private val onCustomAction: (String) -> Unit,
    private val onUri: (Uri) -> Unit,
    private val onDescription: (String) -> Unit,
    private val onMediaId: (String) -> Unit,
    private val onMediaItem: () -> Unit,
    private val resource: Localizer,
) : Lambda<Unit>(2), Function2<ComposeComposer, Int, Unit> {
    override fun invoke(
        composer: ComposeComposer,
        changedArg: Int,
    ) {
        // When the changed flags report no change and the composer allows skipping, the whole body
        // is skipped and the content emitted earlier stays as it is, so no state is read and no
        // child is rendered on that pass.
        if ((changedArg and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The tracing branch only passes a constant call-site label to a non-null check, so it
            // has no effect on layout or state.
            val tracer = ComposerTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.ui.livestream.compose.StudioScreen.<anonymous>.<anonymous>.<anonymous> (StudioScreen.kt:103)",
                    "",
                )
            }
            // The player takes the whole area when either state is true, e.g. full screen false
            // and panel collapsed true gives true. Each state value is cast from ComposeState, so
            // a state holding a value of another type throws ClassCastException here.
            val playerFillsScreen = (screenState.fullScreenState as ComposeState).getValue() as Boolean ||
                (screenState.panelCollapsedState as ComposeState).getValue() as Boolean

            // Portrait false selects the side-by-side layout, and portrait true selects the
            // stacked layout at the else branch.
            if (!((screenState.portraitState as ComposeState).getValue() as Boolean)) {
                // The two branches open groups with different keys, so switching orientation
                // replaces the branch content instead of matching it against slots written by the
                // other branch.
                composer.startReplaceableGroup(945117658)
                val columnModifier = ComposeSize.fillMaxSize(ComposeModifier.Companion)
                composer.startReplaceableGroup(-483455358)
                val columnMeasurePolicy = ComposeColumn.measurePolicy(
                    ComposeArrangement.top(),
                    ComposeAlignment.Companion.start(),
                    composer,
                    0,
                )
                composer.startReplaceableGroup(-1323940314)
                val columnDensity = composer.consume(ComposeLocals.localDensity())
                val columnLayoutDirection = composer.consume(ComposeLocals.localLayoutDirection())
                val columnViewConfiguration = composer.consume(ComposeLocals.localViewConfiguration())
                val columnNodeFactory = ComposeUiNode.Companion.nodeFactory()
                val columnMaterialized = ComposeLayout.materializerOf(columnModifier)
                // Each layout repeats this check, which throws IllegalStateException with "Invalid
                // applier" when the composer's applier is not a ComposeApplier. Nothing is emitted
                // in that case.
                if (composer.applier() !is ComposeApplier) {
                    error("Invalid applier")
                }
                composer.startReusableNode()
                // On the first composition a new node is created from the factory, and on later
                // passes the existing node is used, so the setters below always act on the current
                // node.
                if (composer.isInserting()) {
                    composer.createNode(columnNodeFactory)
                } else {
                    composer.useNode()
                }
                // Reusing stays disabled while the measure policy, density, layout direction and
                // view configuration are pushed onto the node, and is enabled again before the
                // modifier and children are emitted.
                composer.disableReusing()
                ComposeUpdater.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.setMeasurePolicy())
                ComposeUpdater.set(composer, columnDensity, ComposeUiNode.Companion.setDensity())
                ComposeUpdater.set(composer, columnLayoutDirection, ComposeUiNode.Companion.setLayoutDirection())
                ComposeUpdater.set(composer, columnViewConfiguration, ComposeUiNode.Companion.setViewConfiguration())
                composer.enableReusing()
                // The materialized modifier runs only after the node exists and its properties are
                // set, and before any child group is opened.
                columnMaterialized(ComposeSkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                val columnScope = ComposeColumnScopeInstance.INSTANCE

                // Index of the selected tab, handed to the bottom bar
                var selectedIndex = 0
                // The last Selected tab wins, e.g. [Available, Selected, Selected] gives 2. An
                // empty list, or one with no Selected entry, leaves 0. Only this branch computes
                // the index, because only this branch draws the bottom bar.
                pendingTasks.forEachIndexed { index, tab ->
                    when (tab) {
                        is StudioTab.Selected -> selectedIndex = index
                        is StudioTab.Available, is StudioTab.Locked, is StudioTab.Hidden -> Unit
                    }
                }

                // The Box fills the column and places children from its top start, so the bottom
                // bar emitted after the row is drawn over the row and not below it.
                val boxModifier = ComposeSize.fillMaxSize(ComposeModifier.Companion)
                composer.startReplaceableGroup(733328855)
                val boxMeasurePolicy = ComposeBox.measurePolicy(ComposeAlignment.Companion.topStart(), false, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val boxDensity = composer.consume(ComposeLocals.localDensity())
                val boxLayoutDirection = composer.consume(ComposeLocals.localLayoutDirection())
                val boxViewConfiguration = composer.consume(ComposeLocals.localViewConfiguration())
                val boxNodeFactory = ComposeUiNode.Companion.nodeFactory()
                val boxMaterialized = ComposeLayout.materializerOf(boxModifier)
                if (composer.applier() !is ComposeApplier) {
                    error("Invalid applier")
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(boxNodeFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                ComposeUpdater.set(composer, boxMeasurePolicy, ComposeUiNode.Companion.setMeasurePolicy())
                ComposeUpdater.set(composer, boxDensity, ComposeUiNode.Companion.setDensity())
                ComposeUpdater.set(composer, boxLayoutDirection, ComposeUiNode.Companion.setLayoutDirection())
                ComposeUpdater.set(composer, boxViewConfiguration, ComposeUiNode.Companion.setViewConfiguration())
                composer.enableReusing()
                boxMaterialized(ComposeSkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                val boxScope = ComposeBoxScopeInstance.INSTANCE

                // Player and side panel next to each other
                val rowModifier = ComposeSize.fillMaxSize(ComposeModifier.Companion)
                composer.startReplaceableGroup(693286680)
                val rowMeasurePolicy = ComposeRow.measurePolicy(
                    ComposeArrangement.start(),
                    ComposeAlignment.Companion.top(),
                    composer,
                    0,
                )
                composer.startReplaceableGroup(-1323940314)
                val rowDensity = composer.consume(ComposeLocals.localDensity())
                val rowLayoutDirection = composer.consume(ComposeLocals.localLayoutDirection())
                val rowViewConfiguration = composer.consume(ComposeLocals.localViewConfiguration())
                val rowNodeFactory = ComposeUiNode.Companion.nodeFactory()
                val rowMaterialized = ComposeLayout.materializerOf(rowModifier)
                if (composer.applier() !is ComposeApplier) {
                    error("Invalid applier")
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(rowNodeFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                ComposeUpdater.set(composer, rowMeasurePolicy, ComposeUiNode.Companion.setMeasurePolicy())
                ComposeUpdater.set(composer, rowDensity, ComposeUiNode.Companion.setDensity())
                ComposeUpdater.set(composer, rowLayoutDirection, ComposeUiNode.Companion.setLayoutDirection())
                ComposeUpdater.set(composer, rowViewConfiguration, ComposeUiNode.Companion.setViewConfiguration())
                composer.enableReusing()
                rowMaterialized(ComposeSkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-678309503)
                val rowScope = ComposeRowScopeInstance.INSTANCE
                // With playerFillsScreen the player gets fillMaxSize instead of its weight, while
                // the side panel below still asks for weight 0.34. Otherwise the row splits its
                // width 0.66 to 0.34, e.g. 1000 px gives about 660 px to the player and 340 px to
                // the panel.
                val playerModifier = if (playerFillsScreen) {
                    ComposeSize.fillMaxSize(ComposeModifier.Companion)
                } else {
                    rowScope.weight(ComposeSize.fillMaxHeight(ComposeModifier.Companion), 0.66f, true)
                }
                // shiftedCount is countValue moved up 12 bits, and three masks then keep parts of
                // it. For example, countValue = 2 gives 0x2000, which passes the 0xe000 mask and
                // fails the other two. The constant 0x40 is always set.
                val shiftedCount = countValue shl 12
                // The stacked branch builds the player flags with the same expression, so the
                // player gets identical flags in both orientations. Only its modifier differs
                // between them.
                StudioPlayer.render(
                    playerModifier,
                    playbackCustomAction,
                    screenState,
                    onToggle,
                    onStart,
                    onStop,
                    onPause,
                    onResume,
                    composer,
                    (shiftedCount and 0x380000) or
                        ((readValue and 0x380) or 0x40 or ((readValue shr 18) and 0x1c00) or
                            (shiftedCount and 0xe000) or (0x70000 and shiftedCount)) or
                        (0x1c00000 and countValue),
                )
                // shiftedValue and countFlags are computed once and masked several times into two
                // flag Ints for the side panel, followed by a trailing 0. The Boolean after
                // pendingTasks is false here and true in the stacked branch, and it is the only
                // non-modifier argument that differs between the two calls.
                val shiftedValue = readValue shl 6
                val countFlags = countValue shr 9
                StudioSidePanel.render(
                    playbackCustomAction.isLive,
                    rowScope.weight(ComposeSize.fillMaxHeight(ComposeModifier.Companion), 0.34f, true),
                    playbackCustomAction.panelConfig,
                    playbackCustomAction.selection,
                    playbackCustomAction.liveStreamState,
                    playbackCustomAction.overlayEnabled,
                    screenState,
                    payloadValue,
                    onSearch,
                    onQueue,
                    onCustomAction,
                    onUri,
                    onDescription,
                    onMediaId,
                    onMediaItem,
                    pendingTasks,
                    false,
                    playbackCustomAction.isSidePanelExtended,
                    composer,
                    ((readValue shl 12) and 0x380000) or 0x1200 or (0xe000000 and shiftedValue) or
                        (shiftedValue and 0x70000000),
                    0x1c0000 or ((readValue shr 24) and 0xe) or (countFlags and 0x70) or (countFlags and 0x380) or
                        (countFlags and 0x1c00) or ((countValue shl 3) and 0xe000),
                    0,
                )
                // These close, in order, the two row groups opened after the node, the row node
                // itself, and the two groups opened before it, so they mirror the starts exactly.
                // Adding or removing a start without its end breaks the composer's nesting.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                // The bar aligns to bottomBarPosition inside the Box, with 120 dp horizontal and 0
                // dp vertical padding. It receives the selectedIndex computed from pendingTasks
                // and the enclosing columnScope.
                StudioBottomBar.render(
                    ComposePadding.paddingSymmetric(
                        boxScope.align(ComposeModifier.Companion, ComposeAlignment.Companion.bottomBarPosition()),
                        ComposeDp.of(120.0f),
                        ComposeDp.of(0.0f),
                    ),
                    screenState,
                    playbackCustomAction.selection,
                    payloadValue,
                    selectedIndex,
                    columnScope,
                    composer,
                    ((readValue shr 3) and 0x70) or 0x200 or 0x30000,
                )
                // The closing order is: the Box's inner groups, the Box node, the Box's outer
                // groups, the Column's inner groups, the Column node, the Column's outer groups,
                // and finally the branch group.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                // Unlike the other branch, this one has no Box and no bottom bar, and it emits one
                // node fewer.
                composer.startReplaceableGroup(945121876)
                // Player above the side panel
                val columnModifier = ComposeSize.fillMaxSize(ComposeModifier.Companion)
                composer.startReplaceableGroup(-483455358)
                val columnMeasurePolicy = ComposeColumn.measurePolicy(
                    ComposeArrangement.top(),
                    ComposeAlignment.Companion.start(),
                    composer,
                    0,
                )
                composer.startReplaceableGroup(-1323940314)
                val columnDensity = composer.consume(ComposeLocals.localDensity())
                val columnLayoutDirection = composer.consume(ComposeLocals.localLayoutDirection())
                val columnViewConfiguration = composer.consume(ComposeLocals.localViewConfiguration())
                val columnNodeFactory = ComposeUiNode.Companion.nodeFactory()
                val columnMaterialized = ComposeLayout.materializerOf(columnModifier)
                if (composer.applier() !is ComposeApplier) {
                    error("Invalid applier")
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(columnNodeFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                ComposeUpdater.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.setMeasurePolicy())
                ComposeUpdater.set(composer, columnDensity, ComposeUiNode.Companion.setDensity())
                ComposeUpdater.set(composer, columnLayoutDirection, ComposeUiNode.Companion.setLayoutDirection())
                ComposeUpdater.set(composer, columnViewConfiguration, ComposeUiNode.Companion.setViewConfiguration())
                composer.enableReusing()
                columnMaterialized(ComposeSkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                val columnScope = ComposeColumnScopeInstance.INSTANCE
                // When the player does not fill the screen, it takes the full width at a 1.77
                // ratio. A 1080 px width gives a height of about 610 px (1080 / 1.77). The side
                // panel below takes weight 1.0 of the remaining height.
                val playerModifier = if (playerFillsScreen) {
                    ComposeSize.fillMaxSize(ComposeModifier.Companion)
                } else {
                    ComposeAspectRatio.aspectRatio(ComposeSize.fillMaxWidth(ComposeModifier.Companion), 1.77f)
                }
                val shiftedCount = countValue shl 12
                StudioPlayer.render(
                    playerModifier,
                    playbackCustomAction,
                    screenState,
                    onToggle,
                    onStart,
                    onStop,
                    onPause,
                    onResume,
                    composer,
                    (shiftedCount and 0x380000) or
                        ((readValue and 0x380) or 0x40 or ((readValue shr 18) and 0x1c00) or
                            (shiftedCount and 0xe000) or (0x70000 and shiftedCount)) or
                        (0x1c00000 and countValue),
                )
                val shiftedValue = readValue shl 6
                val countFlags = countValue shr 9
                StudioSidePanel.render(
                    playbackCustomAction.isLive,
                    columnScope.weight(ComposeSize.fillMaxWidth(ComposeModifier.Companion), 1.0f, true),
                    playbackCustomAction.panelConfig,
                    playbackCustomAction.selection,
                    playbackCustomAction.liveStreamState,
                    playbackCustomAction.overlayEnabled,
                    screenState,
                    payloadValue,
                    onSearch,
                    onQueue,
                    onCustomAction,
                    onUri,
                    onDescription,
                    onMediaId,
                    onMediaItem,
                    pendingTasks,
                    true,
                    playbackCustomAction.isSidePanelExtended,
                    composer,
                    ((readValue shl 12) and 0x380000) or 0x1200 or (0xe000000 and shiftedValue) or
                        (shiftedValue and 0x70000000),
                    0x1c0000 or ((readValue shr 24) and 0xe) or (countFlags and 0x70) or (countFlags and 0x380) or
                        (countFlags and 0x1c00) or ((countValue shl 3) and 0xe000),
                    0,
                )
                // These close the Column's inner groups, the Column node, its outer groups and
                // then the branch group, matching the starts above in reverse.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }

            // The overlay group is opened and closed whether or not the overlay is drawn, so the
            // group structure after this point stays the same on every pass.
            composer.startReplaceableGroup(945124404)
            // && binds tighter than ||, so full screen alone is enough. Otherwise the overlay
            // needs overlayEnabled, empty input text, and both the block and the hide flags false.
            // For example, full screen false, overlay enabled and input "hi" draws nothing.
            if ((screenState.fullScreenState as ComposeState).getValue() as Boolean ||
                playbackCustomAction.overlayEnabled &&
                ((screenState.inputTextState as ComposeState).getValue() as String).length == 0 &&
                !((screenState.blocksOverlayState as ComposeState).getValue() as Boolean) &&
                !((screenState.hidesOverlayState as ComposeState).getValue() as Boolean)
            ) {
                // Only portrait and full screen together use portraitOverlayPosition. Every other
                // combination of the two flags uses overlayPosition.
                val overlayAlignment =
                    if ((screenState.portraitState as ComposeState).getValue() as Boolean &&
                        (screenState.fullScreenState as ComposeState).getValue() as Boolean
                    ) {
                        ComposeAlignment.Companion.portraitOverlayPosition()
                    } else {
                        ComposeAlignment.Companion.overlayPosition()
                    }
                // The overlay is aligned through extraBinderResultReceiver, the caller's box
                // scope, so it is positioned in that outer box and not inside the branch layouts.
                // The Boolean argument is true only when liveStreamState equals PUBLISHED. Because
                // the constant is on the left, a null state gives false.
                StudioOverlay.render(
                    extraBinderResultReceiver.align(ComposeModifier.Companion, overlayAlignment),
                    screenState,
                    playbackCustomAction.overlayContent,
                    LiveStream.State.PUBLISHED == playbackCustomAction.liveStreamState,
                    composer,
                    (readValue shr 3) and 0x70,
                    0,
                )
            }
            composer.endReplaceableGroup()

            // The popup is emitted on every pass that is not skipped, whichever branch ran.
            // onDismiss is passed through, and its content is a composable lambda wrapping
            // StudioPopupContent(resource) under a fixed key.
            StudioPopup.render(
                onDismiss,
                null,
                false,
                null,
                ComposeSupport.composableLambda(composer, 1497920993, StudioPopupContent(resource)),
                composer,
                ((readValue shr 15) and 0xe) or 0x6000,
                14,
            )

            // Viewer count badge
            if (playbackCustomAction.showsViewerCount &&
                pendingFrames == null &&
                playbackCustomAction.viewerCounts != null
            ) {
                // The badge appears only when showsViewerCount is true, pendingFrames is null and
                // viewerCounts is not null; an empty pendingFrames list still hides it. The count
                // prefers current, falls back to total, and then to 0, e.g. current null and total
                // 42 shows "42".
                val viewerCount = (playbackCustomAction.viewerCounts?.current
                    ?: playbackCustomAction.viewerCounts?.total)?.toInt() ?: 0
                // The badge aligns to badgePosition in the caller's box, with 8 dp of padding
                // outside its background.
                val badgeModifier = ComposePadding.paddingAll(
                    extraBinderResultReceiver.align(ComposeModifier.Companion, ComposeAlignment.Companion.badgePosition()),
                    ComposeDp.of(8.0f),
                )
                val badgeBackground = ComposeColor.fromValue(1291845632L shl 32)
                // The background with the theme's small shape is applied before the inner 5 dp
                // padding, so the icon and text sit 5 dp inside the shaped area.
                val rowModifier = ComposePadding.paddingAll(
                    ComposeBackground.background(
                        badgeModifier,
                        badgeBackground,
                        ComposeTheme.shapes(composer, 8).small,
                    ),
                    ComposeDp.of(5.0f),
                )
                val rowAlignment = ComposeAlignment.Companion.badgeRowAlignment()
                composer.startReplaceableGroup(693286680)
                val rowMeasurePolicy = ComposeRow.measurePolicy(ComposeArrangement.start(), rowAlignment, composer, 48)
                composer.startReplaceableGroup(-1323940314)
                val rowDensity = composer.consume(ComposeLocals.localDensity())
                val rowLayoutDirection = composer.consume(ComposeLocals.localLayoutDirection())
                val rowViewConfiguration = composer.consume(ComposeLocals.localViewConfiguration())
                val rowNodeFactory = ComposeUiNode.Companion.nodeFactory()
                val rowMaterialized = ComposeLayout.materializerOf(rowModifier)
                if (composer.applier() !is ComposeApplier) {
                    error("Invalid applier")
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(rowNodeFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                ComposeUpdater.set(composer, rowMeasurePolicy, ComposeUiNode.Companion.setMeasurePolicy())
                ComposeUpdater.set(composer, rowDensity, ComposeUiNode.Companion.setDensity())
                ComposeUpdater.set(composer, rowLayoutDirection, ComposeUiNode.Companion.setLayoutDirection())
                ComposeUpdater.set(composer, rowViewConfiguration, ComposeUiNode.Companion.setViewConfiguration())
                composer.enableReusing()
                rowMaterialized(ComposeSkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-678309503)
                // The eye icon has a null content description and is tinted with
                // lightContentColor. The text that follows uses the same color.
                val eyeIcon = ComposeSupport.painterResource(com.honda.hondaevents.R.drawable.ic_eye, composer)
                ComposeIcon.icon(
                    eyeIcon,
                    null,
                    null,
                    ComposeColor.lightContentColor(),
                    composer,
                    3080,
                    4,
                )
                // The count string follows the icon in the row, and the 3 dp padding argument
                // keeps a gap between them.
                ComposeText.text(
                    viewerCount.toString(),
                    ComposePadding.paddingWithDefaults(ComposeModifier.Companion, ComposeDp.of(3.0f), 0.0f, 0.0f, 0.0f, 14),
                    ComposeColor.lightContentColor(),
                    0L,
                    null,
                    null,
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
                    432,
                    0,
                    65528,
                )
                // These close the row's inner groups, the badge row node and its two outer groups.
                // They run only inside the badge condition, so they are balanced with the starts
                // made in the same block.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }
}
