package o

import androidx.compose.ui.unit.LayoutDirection

/** Row content with one of two button variants, followed by a spacer. */
internal class PollDropLambda(private val selected: Boolean, private val enabled: Boolean, private val dropped: PollDropHandler, private val changed: Int) : Function3<onStartSync, `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {
    override fun invoke(sync: onStartSync, composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, flags: Int) {
        val localSelected = selected
        val localEnabled = enabled
        val localDropped = dropped
        val localChanged = changed
        composer.read(693286680)
        val modifier: `CoreTextFieldKt$CoreTextField$2` = `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer
        val measurePolicy = `VectorConvertersKt$DpToVector$2`.AudioAttributesCompatParcelizer(
            `MutatorMutex$mutate$2`.RemoteActionCompatParcelizer(),
            `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.MediaDescriptionCompat(),
            composer,
            0
        )
        composer.read(-1323940314)
        val density = composer.read(`SwipeableState$processNewAnchors$1`.read()) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
        val direction = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer()) as LayoutDirection
        val viewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat()) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
        val factory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
        val materializer = `MaterialThemeKt$MaterialTheme$1$1`.read(modifier)
        // As in WordCloudSortLambda, this throws before factory is written if the applier has
        // another type.
        if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
            throw IllegalStateException("Invalid applier")
        }
        composer.initViewTreeOwners()
        if (composer.`MediaSessionCompat$QueueItem`()) {
            composer.write(factory)
        } else {
            composer.ResultReceiver()
        }
        composer.AudioAttributesCompatParcelizer()
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, measurePolicy,
            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, density,
            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, direction,
            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, viewConfiguration,
            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
        composer.IconCompatParcelizer()
        materializer.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(composer), composer, 0)
        composer.read(2058660585)
        composer.read(-678309503)
        // Both variants take label and the first option's value. Only the builder differs, and the
        // builder's extra arguments differ: 262144/28 against 4096/4.
        if (localSelected) {
            composer.read(-841052403)
            // options.get(0) throws IndexOutOfBoundsException when options is empty, so the
            // handler must hold at least one option.
            `DragLogic$processDragStop$1`.write(
                localEnabled, null, null, false, null,
                `DragGestureDetectorKt$detectDragGesturesAfterLongPress$5$1`.AudioAttributesCompatParcelizer(
                    localDropped.label,
                    localDropped.options.get(0).value,
                    0L, 0L, 0L,
                    composer,
                    262144,
                    28
                ),
                composer,
                localChanged.shr(12).and(14) or 48,
                28
            )
            composer.AudioAttributesImplApi26Parcelizer()
        } else {
            composer.read(-841051956)
            // The same flag expression and the same first five arguments are used as in the
            // selected branch, so the two branches stay interchangeable.
            `TapGestureDetectorKt$awaitFirstDownOnPass$1`.IconCompatParcelizer(
                localEnabled, null, null, false, null,
                `TapGestureDetectorKt$consumeUntilUp$1`.write(
                    localDropped.label,
                    localDropped.options.get(0).value,
                    0L,
                    composer,
                    4096,
                    4
                ),
                composer,
                localChanged.shr(12).and(14) or 48,
                28
            )
            composer.AudioAttributesImplApi26Parcelizer()
        }
        // This 8.0f spacer is added after either branch, so the row layout does not depend on
        // selected.
        AudioAttributesImplApi21Parcelizer.RemoteActionCompatParcelizer(
            `VectorConvertersKt$IntOffsetToVector$2`.read(
                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)
            ),
            composer,
            6
        )
        // WordCloudSortLambda ends with this same five-call sequence. Change both together.
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi21Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
    }
}
