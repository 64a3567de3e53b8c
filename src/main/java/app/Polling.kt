package app

import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.strictmode.FragmentStrictMode
import kotlinx.coroutines.Deferred
import o.AudioAttributesImplApi21Parcelizer
import o.RepeatMode
import o.`AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`
import o.`ComposableSingletons$BasicTextFieldKt$lambda_2$1`
import o.`ComposedModifierKt$WrapFocusRequesterModifier$1`
import o.`CoreTextFieldKt$CoreTextField$2`
import o.`DragGestureDetectorKt$detectDragGesturesAfterLongPress$5$1$1`
import o.`DragGestureDetectorKt$horizontalDrag$1`
import o.`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`
import o.`DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
import o.`IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1`
import o.`IntrinsicMeasureBlocks$VerticalMinHeight$1`
import o.`LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`
import o.`MaterialThemeKt$MaterialTheme$1$1`
import o.`MutatorMutex$mutate$2`
import o.`PaddingKt$padding$$inlined$debugInspectorInfo$1`
import o.`Recomposer$readObserverOf$1`
import o.`ScaffoldKt$Scaffold$1`
import o.`ScrollableKt$awaitScrollEvent$1`
import o.`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`
import o.`SpringEstimationKt$estimateCriticallyDamped$fnPrime$1`
import o.`SpringEstimationKt$estimateOverDamped$fn$1`
import o.`SuspendAnimationKt$animate$4`
import o.`SwipeableState$processNewAnchors$1`
import o.`TextFieldImplKt$CommonDecorationBox$3$1$1`
import o.`TextFieldKeyInput$process$2$2`
import o.`VectorConvertersKt$DpOffsetToVector$1`
import o.`VectorConvertersKt$DpToVector$2`
import o.`VectorConvertersKt$IntOffsetToVector$2`
import o.`VectorConvertersKt$IntToVector$2`

class Polling : `PaddingKt$padding$$inlined$debugInspectorInfo$1` {
    private val pendingContent: Deferred<PendingContent>

    companion object {
        @JvmStatic
        fun pollInformationCard(
            modifier: `CoreTextFieldKt$CoreTextField$2`,
            isInLeader: Boolean,
            isClosed: Boolean,
            myId: String,
            onAnswer: Function0<Unit>,
            closePoll: Function0<Unit>,
            parentComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
            changed: Int
        ) {
            val composer = parentComposer.RemoteActionCompatParcelizer(-221914110)
            // Per-parameter change flags, two bits each
            var dirty: Int
            // Each parameter owns three bits above bit 0: modifier 0xe, isInLeader 0x70, isClosed
            // 0x380, myId 0x1c00, onAnswer 0xe000 and closePoll 0x70000. A slot the caller left at
            // zero is filled by asking the composer. For modifier, 4 means changed and 2 means
            // unchanged, and each later slot uses the same values shifted left by three.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.AudioAttributesCompatParcelizer(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.read(isInLeader)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.read(isClosed)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.AudioAttributesCompatParcelizer(myId)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.AudioAttributesCompatParcelizer(onAnswer)) 16384 else 8192)
            }
            val dirtyFlags = if ((0x70000 and changed) == 0) {
                dirty or (if (composer.AudioAttributesCompatParcelizer(closePoll)) 131072 else 65536)
            } else {
                dirty
            }
            // Skips the body only when every slot holds its "unchanged" value and bit 0 is clear.
            // 74898 = 2+16+128+1024+8192+65536, one such value per parameter, and the mask 0x5b6db
            // keeps bit 0 plus two bits of each of the six slots. A restart passes changed or 1,
            // which makes the masked value odd, so a restarted call never takes this branch.
            if ((dirtyFlags and 0x5b6db) == 74898 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
                composer.PlaybackStateCompat()
            } else {
                // The names are swapped relative to the types: dimens holds the AppColors value
                // and spaces holds the AppStrings value.
                val dimens = composer.read(AppColorsLocal.local() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as AppColors
                val spaces = composer.read(AppStringsLocal.local() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as AppStrings
                // Index 0 of textColors and backgroundColors must exist; the card uses only the
                // first entry of each.
                val headerColor = dimens.textColors.get(0).color
                val closeIconSize = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)
                val barColor = dimens.backgroundColors.get(0).color
                val cardColor = `TextFieldKeyInput$process$2$2`.read()

                // isInLeader selects the stacked layout; otherwise everything sits in one row
                val cardContent: (`IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int) -> Unit = { cardComposer, cardChanged ->
                    if ((cardChanged and 0xb) == 2 && cardComposer.`MediaSessionCompat$ResultReceiverWrapper`()) {
                        cardComposer.PlaybackStateCompat()
                    } else {
                        // isClosed selects the results key over the open key. title below makes
                        // the same choice from the same inputs, so the header and the button show
                        // the same key.
                        val buttonLabel = if (isClosed) {
                            spaces.translate("live-stream.polling.alert.results")
                        } else {
                            spaces.translate("live-stream.polling.alert.open")
                        }
                        if (isInLeader) {
                            cardComposer.read(762589509)
                            cardComposer.read(733328855)
                            val boxMeasurePolicy = `SpringEstimationKt$estimateOverDamped$fn$1`.AudioAttributesCompatParcelizer(
                                `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$SearchResultReceiver`(),
                                false, cardComposer, 0)
                            cardComposer.read(-1323940314)
                            val density = cardComposer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
                            val layoutDirection = cardComposer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
                            val viewConfiguration = cardComposer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
                            val nodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
                            val skippableBox = `MaterialThemeKt$MaterialTheme$1$1`.read(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer)
                            // A node is emitted only under this applier type. Any other applier
                            // fails here, before anything is emitted.
                            if (cardComposer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
                                throw IllegalStateException("Invalid applier")
                            }
                            cardComposer.initViewTreeOwners()
                            if (cardComposer.`MediaSessionCompat$QueueItem`()) {
                                cardComposer.write(nodeFactory)
                            } else {
                                cardComposer.ResultReceiver()
                            }
                            cardComposer.AudioAttributesCompatParcelizer()
                            // The measure policy, density, layout direction and view configuration
                            // are written in this fixed order, each with its own setter from the
                            // same companion. The column and row layouts repeat the same sequence.
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(cardComposer, boxMeasurePolicy,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(cardComposer, density,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(cardComposer, layoutDirection,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(cardComposer, viewConfiguration,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
                            cardComposer.IconCompatParcelizer()
                            // The wrapped modifier content is invoked with 0 as its flags, so
                            // nothing is claimed about its inputs.
                            skippableBox.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`<`ScaffoldKt$Scaffold$1`>(cardComposer), cardComposer, 0)
                            cardComposer.read(2058660585)
                            cardComposer.read(-2137368960)
                            val boxScope = `SpringEstimationKt$estimateCriticallyDamped$fnPrime$1`.RemoteActionCompatParcelizer as RepeatMode
                            val columnModifier = ModifierSizing.fillWidth(`VectorConvertersKt$DpOffsetToVector$1`.IconCompatParcelizer(
                                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(16.0f)))
                            cardComposer.read(-483455358)
                            val verticalArrangement = `MutatorMutex$mutate$2`.`MediaBrowserCompat$CustomActionResultReceiver`()
                            val columnMeasurePolicy = `SuspendAnimationKt$animate$4`.AudioAttributesCompatParcelizer(verticalArrangement,
                                `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.MediaMetadataCompat(), cardComposer, 0)
                            cardComposer.read(-1323940314)
                            val columnDensity = cardComposer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
                            val columnLayoutDirection = cardComposer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
                            val columnViewConfiguration = cardComposer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
                            val columnNodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
                            val skippableColumn = `MaterialThemeKt$MaterialTheme$1$1`.read(columnModifier)
                            if (cardComposer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
                                throw IllegalStateException("Invalid applier")
                            }
                            cardComposer.initViewTreeOwners()
                            if (cardComposer.`MediaSessionCompat$QueueItem`()) {
                                cardComposer.write(columnNodeFactory)
                            } else {
                                cardComposer.ResultReceiver()
                            }
                            cardComposer.AudioAttributesCompatParcelizer()
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(cardComposer, columnMeasurePolicy,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(cardComposer, columnDensity,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(cardComposer, columnLayoutDirection,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(cardComposer, columnViewConfiguration,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
                            cardComposer.IconCompatParcelizer()
                            skippableColumn.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`<`ScaffoldKt$Scaffold$1`>(cardComposer), cardComposer, 0)
                            cardComposer.read(2058660585)
                            cardComposer.read(-1163856341)
                            val title = if (isClosed) {
                                spaces.translate("live-stream.polling.alert.results")
                            } else {
                                spaces.translate("live-stream.polling.alert.open")
                            }
                            val titleModifier = `VectorConvertersKt$IntOffsetToVector$2`.write(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer)
                            // 196656 = 0x30 + 0x30000 sets fixed flags in the second and sixth
                            // argument slots. No bits come from dirtyFlags because title is
                            // computed locally rather than passed in as a parameter.
                            `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(title, titleModifier, headerColor, 0L,
                                null, `Recomposer$readObserverOf$1`.IconCompatParcelizer(), null, 0L, null, null, 0L,
                                0, false, 0, null, null, cardComposer, 196656, 0, 65496)
                            AudioAttributesImplApi21Parcelizer.RemoteActionCompatParcelizer(`VectorConvertersKt$IntOffsetToVector$2`.read(
                                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)), cardComposer, 6)
                            // The same text call as the title above, but the first slot carries
                            // myId's change bits so an unchanged myId can be recognized.
                            `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(myId,
                                `VectorConvertersKt$IntOffsetToVector$2`.write(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer),
                                headerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, cardComposer,
                                ((dirtyFlags shr 9) and 0xe) or 0x30, 0, 65528)
                            AudioAttributesImplApi21Parcelizer.RemoteActionCompatParcelizer(`VectorConvertersKt$IntOffsetToVector$2`.read(
                                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)), cardComposer, 6)
                            `DragGestureDetectorKt$horizontalDrag$1`.read(closePoll, null, false, null, null, null, null,
                                `DragGestureDetectorKt$detectDragGesturesAfterLongPress$5$1$1`.RemoteActionCompatParcelizer(dimens.buttonBackground,
                                    dimens.buttonContent, 0L, 0L, cardComposer, 32768, 12), null,
                                AudioAttributesImplApi21Parcelizer.write(cardComposer, -1530992148,
                                    ExpandedButtonLabel(buttonLabel)) as Function3<*, *, *, *>,
                                cardComposer, ((dirtyFlags shr 15) and 0xe) or 0x30000000, 382)
                            // These five closing calls mirror, in reverse order, the keyed calls
                            // and node opened for the column, from -483455358 through -1163856341.
                            // As a result, the onAnswer control below is emitted inside the box
                            // but outside the column. Adding, dropping or moving one of them
                            // breaks that nesting.
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                            cardComposer.AudioAttributesImplApi21Parcelizer()
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                            `ScrollableKt$awaitScrollEvent$1`.RemoteActionCompatParcelizer(onAnswer,
                                boxScope.AudioAttributesCompatParcelizer(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                                    `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$MediaItem`()),
                                false, null,
                                AudioAttributesImplApi21Parcelizer.write(cardComposer, -1001787230,
                                    ExpandedIconContent(dimens)) as Function2<*, *, *>,
                                cardComposer, ((dirtyFlags shr 12) and 0xe) or 0x6000, 12)
                            // These six closing calls end the box, mirroring in reverse its
                            // opening calls from 762589509 onward, with its node closed third.
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                            cardComposer.AudioAttributesImplApi21Parcelizer()
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                        } else {
                            cardComposer.read(762591472)
                            val baseModifier = `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer
                            val endPadding = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(16.0f)
                            val topPadding = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)
                            val bottomPadding = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)
                            val rowModifier = ModifierSizing.fillWidth(`VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(baseModifier,
                                0.0f, topPadding, endPadding, bottomPadding, 1))
                            val verticalAlignment = `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$CustomActionResultReceiver`()
                            cardComposer.read(693286680)
                            val rowMeasurePolicy = `VectorConvertersKt$DpToVector$2`.AudioAttributesCompatParcelizer(`MutatorMutex$mutate$2`.RemoteActionCompatParcelizer(),
                                verticalAlignment, cardComposer, 48)
                            cardComposer.read(-1323940314)
                            val rowDensity = cardComposer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
                            val rowLayoutDirection = cardComposer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
                            val rowViewConfiguration = cardComposer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
                            val rowNodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
                            val skippableRow = `MaterialThemeKt$MaterialTheme$1$1`.read(rowModifier)
                            if (cardComposer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
                                throw IllegalStateException("Invalid applier")
                            }
                            cardComposer.initViewTreeOwners()
                            if (cardComposer.`MediaSessionCompat$QueueItem`()) {
                                cardComposer.write(rowNodeFactory)
                            } else {
                                cardComposer.ResultReceiver()
                            }
                            cardComposer.AudioAttributesCompatParcelizer()
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(cardComposer, rowMeasurePolicy,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(cardComposer, rowDensity,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(cardComposer, rowLayoutDirection,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(cardComposer, rowViewConfiguration,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
                            cardComposer.IconCompatParcelizer()
                            skippableRow.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`<`ScaffoldKt$Scaffold$1`>(cardComposer), cardComposer, 0)
                            cardComposer.read(2058660585)
                            cardComposer.read(-678309503)
                            val rowScope = `VectorConvertersKt$IntToVector$2`.read as FragmentStrictMode.RemoteActionCompatParcelizer
                            `ScrollableKt$awaitScrollEvent$1`.RemoteActionCompatParcelizer(onAnswer, null, false, null,
                                AudioAttributesImplApi21Parcelizer.write(cardComposer, 1488395529,
                                    CompactIconContent(dimens)) as Function2<*, *, *>,
                                cardComposer, ((dirtyFlags shr 12) and 0xe) or 0x6000, 14)
                            AudioAttributesImplApi21Parcelizer.RemoteActionCompatParcelizer(`VectorConvertersKt$IntOffsetToVector$2`.read(
                                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)), cardComposer, 6)
                            val questionModifier = rowScope.read(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                                1.0f, true)
                            // Only myId's bits, shifted down, go in the first flag word.
                            // questionModifier is built locally from rowScope, so no fixed
                            // modifier flag is added.
                            `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(myId, questionModifier, 0L,
                                0L, null, null, null, 0L, null, null, 0L,
                                `ComposedModifierKt$WrapFocusRequesterModifier$1`.IconCompatParcelizer(), false, 1,
                                null, null, cardComposer, (dirtyFlags shr 9) and 0xe, 3120, 55292)
                            AudioAttributesImplApi21Parcelizer.RemoteActionCompatParcelizer(`VectorConvertersKt$IntOffsetToVector$2`.read(
                                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)), cardComposer, 6)
                            `DragGestureDetectorKt$horizontalDrag$1`.read(closePoll, null, false, null, null, null, null,
                                `DragGestureDetectorKt$detectDragGesturesAfterLongPress$5$1$1`.RemoteActionCompatParcelizer(dimens.buttonBackground,
                                    dimens.buttonContent, 0L, 0L, cardComposer, 32768, 12), null,
                                AudioAttributesImplApi21Parcelizer.write(cardComposer, 1892482141,
                                    CompactButtonLabel(buttonLabel)) as Function3<*, *, *, *>,
                                cardComposer, ((dirtyFlags shr 15) and 0xe) or 0x30000000, 382)
                            // These six closing calls mirror the row branch's opening calls from
                            // 762591472 through -678309503, with the row's node closed third.
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                            cardComposer.AudioAttributesImplApi21Parcelizer()
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                            cardComposer.AudioAttributesImplApi26Parcelizer()
                        }
                    }
                }
                // cardContent is wrapped under its own key. The nested wrapped lambdas each use
                // distinct keys (-1530992148, -1001787230, 1488395529, 1892482141), one per call
                // site.
                val cardBody = AudioAttributesImplApi21Parcelizer.write(composer, 1138068325, cardContent) as Function2<*, *, *>
                AudioAttributesImplApi21Parcelizer.RemoteActionCompatParcelizer(modifier, null, barColor, cardColor, null, closeIconSize,
                    cardBody, composer, (dirtyFlags and 0xe) or 0x1b0c00, 18)
            }
            // With no scope, nothing is registered and the card is not restarted on its own.
            val scope = composer.`MediaBrowserCompat$CustomActionResultReceiver`()
            if (scope != null) {
                // The restart re-runs with the captured arguments, ignores the int supplied by the
                // scope, and sets bit 0 of changed so the skip check at the top cannot pass.
                val restart: (`IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int) -> Unit = { nextComposer, _ ->
                    pollInformationCard(modifier, isInLeader, isClosed, myId, onAnswer, closePoll, nextComposer, changed or 1)
                }
                scope.read(restart)
            }
        }
    }
}
