/*
 * Draws a poll countdown from a start time and a duration. Remembered holders keep the elapsed
 * milliseconds and a dimmed flag, and from these a remaining-seconds value and a progress fraction
 * are derived to drive a bar, an icon and a text. All work runs in the companion's single static
 * function, which passes one composer through paired open and close calls that must stay balanced
 * and in the same order on every pass. A suspend lambda, keyed on the remembered holders,
 * refreshes elapsed while time remains and then flips the dimmed flag. When the composer returns a
 * restart scope, the function registers itself there to run again with the same arguments.
 */
package o

import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.helpers.ContrastModeColor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import org.joda.time.DateTime

/**
 * Each instance holds only a private deferred created without a value; the countdown drawing lives
 * in the companion and needs no instance.
 */
class onResourceSent : `PaddingKt$padding$$inlined$debugInspectorInfo$1` {
    private val pending: Deferred<completeWakefulIntent> = CompletableDeferred()

    companion object {
        // Poll countdown: a progress bar above an icon with the remaining time. Once the
        // time is up the text blinks between full and half opacity.
        @JvmStatic
        fun IconCompatParcelizer(
            startMillis: Long,
            remainingSeconds: Int,
            composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
            changed: Int
        ) {
            // Every later call goes through the composer returned by
            // RemoteActionCompatParcelizer(-945110790), not through the parameter, so the call
            // that opens this function's group must run first.
            var composer = composer
            composer = composer.RemoteActionCompatParcelizer(-945110790)
            var dirty = changed
            // When the caller left bits 0xe of changed at zero, the composer's comparison of
            // startMillis fills them with 4 if the call returns true and 2 if it returns false.
            // The same happens for remainingSeconds at 0x70 with 32 or 16.
            if (changed and 0xe == 0) {
                dirty = dirty or if (composer.RemoteActionCompatParcelizer(startMillis)) 4 else 2
            }
            if (changed and 0x70 == 0) {
                dirty = dirty or if (composer.write(remainingSeconds)) 32 else 16
            }
            // Masking with 0x5b (binary 1011011) and comparing to 18 (2 + 16) holds only if both
            // parameters took the 2/16 case and bit 0 is clear. Only then may the composer skip
            // the body, in which case the else branch is not run at all.
            if (dirty and 0x5b == 18 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
                composer.PlaybackStateCompat()
            } else {
                // The object read from the composer is cast to onActionDropped. Its
                // RemoteActionCompatParcelizer field later tints the bar, the icon and the text
                // alike.
                val colors = composer.read(onAddError.read()) as onActionDropped

                // Whether the timer text is drawn at half opacity
                composer.read(511388516)
                val dimmedStartChanged = composer.AudioAttributesCompatParcelizer(startMillis)
                val dimmedDurationChanged = composer.AudioAttributesCompatParcelizer(remainingSeconds)
                var dimmedState = composer.ParcelableVolumeInfo()
                // Kotlin's non-short-circuit `or` runs both comparison calls on every pass, so the
                // composer sees the same call sequence whether or not startMillis changed. The
                // holder is rebuilt when either key changed or when the stored slot equals the
                // empty sentinel, as it does on the first pass.
                if (dimmedStartChanged or dimmedDurationChanged ||
                    dimmedState === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()
                ) {
                    // A new start or duration resets the flag to false, so a fresh countdown is
                    // never drawn dimmed.
                    dimmedState = AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(false, null)
                    composer.read(dimmedState)
                }
                composer.AudioAttributesImplApi26Parcelizer()
                val dimmed = dimmedState as `RowKt$DefaultRowMeasurePolicy$1`<Boolean>

                // Milliseconds since the start
                composer.read(511388516)
                val elapsedStartChanged = composer.AudioAttributesCompatParcelizer(startMillis)
                val elapsedDurationChanged = composer.AudioAttributesCompatParcelizer(remainingSeconds)
                var elapsedState = composer.ParcelableVolumeInfo()
                // Keyed the same way as the dimmed holder, so changing startMillis or
                // remainingSeconds replaces the elapsed holder instead of keeping a stale value.
                if (elapsedStartChanged or elapsedDurationChanged ||
                    elapsedState === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()
                ) {
                    // The first value is taken from the wall clock against startMillis. If
                    // startMillis lies in the future, elapsed starts out negative.
                    elapsedState = AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(
                        DateTime.now().millis - startMillis,
                        null
                    )
                    composer.read(elapsedState)
                }
                composer.AudioAttributesImplApi26Parcelizer()
                val elapsed = elapsedState as `RowKt$DefaultRowMeasurePolicy$1`<Long>

                composer.read(511388516)
                val remainingDurationChanged = composer.AudioAttributesCompatParcelizer(remainingSeconds)
                val remainingElapsedChanged = composer.AudioAttributesCompatParcelizer(elapsed)
                var remainingCalculation = composer.ParcelableVolumeInfo()
                // This block is keyed on the elapsed holder object rather than on its current
                // value, so the lambda is rebuilt only when the holder itself is replaced. Later
                // values are read inside the lambda.
                if (remainingDurationChanged or remainingElapsedChanged ||
                    remainingCalculation === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()
                ) {
                    // Integer division drops partial seconds. For example, remainingSeconds 60
                    // with elapsed 15_400 ms gives 60 - 15 = 45, and elapsed 61_000 ms gives -1.
                    remainingCalculation = { remainingSeconds - elapsed.IconCompatParcelizer() / 1000L }
                    composer.read(remainingCalculation)
                }
                composer.AudioAttributesImplApi26Parcelizer()
                // The lambda goes to `LazyDslKt$LazyRow$1`.IconCompatParcelizer, and the object it
                // returns is read through IconCompatParcelizer() wherever the remaining value is
                // needed below.
                val remaining = `LazyDslKt$LazyRow$1`.IconCompatParcelizer(remainingCalculation as () -> Long)

                composer.read(511388516)
                val progressRemainingChanged = composer.AudioAttributesCompatParcelizer(remaining)
                val progressDurationChanged = composer.AudioAttributesCompatParcelizer(remainingSeconds)
                var progressCalculation = composer.ParcelableVolumeInfo()
                if (progressRemainingChanged or progressDurationChanged ||
                    progressCalculation === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()
                ) {
                    // With remaining 45 and remainingSeconds 60 the fraction is 0.75. It falls
                    // toward zero as elapsed grows.
                    progressCalculation = { remaining.IconCompatParcelizer().toFloat() / remainingSeconds }
                    composer.read(progressCalculation)
                }
                composer.AudioAttributesImplApi26Parcelizer()
                val progress = `LazyDslKt$LazyRow$1`.IconCompatParcelizer(progressCalculation as () -> Float)
                    .IconCompatParcelizer()
                // The raw fraction goes through InvalidConfigException.IconCompatParcelizer with
                // the spec object from `ScrollingLogic$doFlingAnimation$2$outerScopeScroll$1`. The
                // value read from its result, not progress itself, feeds the bar.
                val animatedProgress = InvalidConfigException.IconCompatParcelizer(
                    progress,
                    `ScrollingLogic$doFlingAnimation$2$outerScopeScroll$1`.IconCompatParcelizer(),
                    composer,
                    0
                ).IconCompatParcelizer()

                val cardModifier = `AnimatedVisibilityKt$AnimatedEnterExitImpl$1$1$1`.AudioAttributesCompatParcelizer(
                    `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
                        `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                        0.0f,
                        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f),
                        0.0f,
                        0.0f,
                        13
                    ),
                    `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(1.0f),
                    (composer.read(`access$getRESERVED_PROPERTIES$cp`.RemoteActionCompatParcelizer()) as `RumRawEvent$ResetSession`)
                        .IconCompatParcelizer(
                            `TextFieldKeyInput$process$2$2`.write((4292730333UL and 0xFFFFFFFFUL) shl 32),
                            ContrastModeColor.Background5,
                            false
                        ),
                    `FocusableKt$focusableInNonTouchMode$2$1`.read(
                        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(4.0f)
                    ) as `TextFieldSizeKt$textFieldMinSize$1$1$1`
                )

                // Column: progress bar above the row with icon and remaining time
                composer.read(-483455358)
                val columnArrangement = `MutatorMutex$mutate$2`.`MediaBrowserCompat$CustomActionResultReceiver`()
                val columnMeasurePolicy = `SuspendAnimationKt$animate$4`.AudioAttributesCompatParcelizer(
                    columnArrangement,
                    `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.MediaMetadataCompat(),
                    composer,
                    0
                )
                composer.read(-1323940314)
                val columnDensity = composer.read(`SwipeableState$processNewAnchors$1`.read()) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
                val columnLayoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer()) as LayoutDirection
                val columnViewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat()) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
                val columnConstructor = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
                val columnContent = `MaterialThemeKt$MaterialTheme$1$1`.read(cardModifier)
                // Building a node under any other applier type stops composition with
                // IllegalStateException instead of attaching the node to the wrong tree.
                if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`<*>) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.initViewTreeOwners()
                // Depending on what `MediaSessionCompat$QueueItem`() reports, the composer either
                // creates the node through columnConstructor or takes the ResultReceiver() path.
                // Both paths then reach the same four set calls.
                if (composer.`MediaSessionCompat$QueueItem`()) {
                    composer.write(columnConstructor)
                } else {
                    composer.ResultReceiver()
                }
                composer.AudioAttributesCompatParcelizer()
                // The four calls set the measure policy, density, layout direction and the fourth
                // value on the node. Each is paired with its own setter from
                // `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer, so the order of value and
                // setter must match.
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                    composer,
                    columnMeasurePolicy,
                    `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer()
                )
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                    composer,
                    columnDensity,
                    `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer()
                )
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                    composer,
                    columnLayoutDirection,
                    `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer()
                )
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                    composer,
                    columnViewConfiguration,
                    `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`()
                )
                composer.IconCompatParcelizer()
                // The content obtained from cardModifier runs with a wrapper around the composer
                // before the inner groups for the column's children are opened.
                columnContent(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(composer), composer, 0)
                composer.read(2058660585)
                composer.read(-1163856341)

                // The bar modifier and its clip shape both use 4.0f. The modifier is then passed
                // through `TextFieldKeyInput$process$2$7` with barShape and true, and the trailing
                // 59391 is passed alongside the many zero arguments.
                val barModifier = `VectorConvertersKt$IntOffsetToVector$2`.AudioAttributesCompatParcelizer(
                    `VectorConvertersKt$IntOffsetToVector$2`.write(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer),
                    `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(4.0f)
                )
                val barShape = `FocusableKt$focusableInNonTouchMode$2$1`.read(
                    `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(4.0f),
                    `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(4.0f)
                ) as `TextFieldSizeKt$textFieldMinSize$1$1$1`
                val clippedBarModifier = `TextFieldKeyInput$process$2$7`.RemoteActionCompatParcelizer(
                    barModifier,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0L,
                    barShape,
                    true,
                    null,
                    0L,
                    0L,
                    59391
                )
                // The bar takes the animated value with the shared tint from colors and a second
                // colour from `TextFieldKeyInput$process$2$2`.
                `ScrollingLogic$doFlingAnimation$1`.IconCompatParcelizer(
                    animatedProgress,
                    clippedBarModifier,
                    colors.RemoteActionCompatParcelizer,
                    `TextFieldKeyInput$process$2$2`.AudioAttributesCompatParcelizer(),
                    composer,
                    3072,
                    0
                )

                // Row: countdown icon and remaining time
                val rowAlignment = `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$CustomActionResultReceiver`()
                val rowModifier = `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer
                composer.read(693286680)
                // The row is built like the column, but with its own group keys and an alignment
                // object as the second argument.
                val rowMeasurePolicy = `VectorConvertersKt$DpToVector$2`.AudioAttributesCompatParcelizer(
                    `MutatorMutex$mutate$2`.RemoteActionCompatParcelizer(),
                    rowAlignment,
                    composer,
                    48
                )
                composer.read(-1323940314)
                val rowDensity = composer.read(`SwipeableState$processNewAnchors$1`.read()) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
                val rowLayoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer()) as LayoutDirection
                val rowViewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat()) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
                val rowConstructor = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
                val rowContent = `MaterialThemeKt$MaterialTheme$1$1`.read(rowModifier)
                if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`<*>) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.initViewTreeOwners()
                if (composer.`MediaSessionCompat$QueueItem`()) {
                    composer.write(rowConstructor)
                } else {
                    composer.ResultReceiver()
                }
                composer.AudioAttributesCompatParcelizer()
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                    composer,
                    rowMeasurePolicy,
                    `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer()
                )
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                    composer,
                    rowDensity,
                    `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer()
                )
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                    composer,
                    rowLayoutDirection,
                    `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer()
                )
                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                    composer,
                    rowViewConfiguration,
                    `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`()
                )
                composer.IconCompatParcelizer()
                rowContent(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(composer), composer, 0)
                composer.read(2058660585)
                composer.read(-678309503)
                // The countdown icon comes from the ic_poll_countdown drawable with a null second
                // argument, a 12.0f-offset modifier and the shared tint.
                `ScrollableKt$pointerScrollable$1`.read(
                    AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(com.honda.hondaevents.R.drawable.ic_poll_countdown, composer),
                    null,
                    `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
                        `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(12.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    ),
                    colors.RemoteActionCompatParcelizer,
                    composer,
                    440,
                    0
                )
                val fontWeight = `Recomposer$readObserverOf$1`.write()
                // The packed Long holds the raw bits of 20.0f in its low 32 bits and 1 in its high
                // 32 bits.
                val fontSize = `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(
                    0x100000000L or (20.0f.toBits().toLong() and 0xffffffffL)
                )
                // Zero and negative remaining values are both passed as 0L, so the text never goes
                // below zero even though remaining itself can.
                val timerText = if (remaining.IconCompatParcelizer() > 0L) read(remaining.IconCompatParcelizer()) else read(0L)
                // Opacity comes from the dimmed holder, 0.5f when set and 1.0f otherwise. This is
                // how the blinking shows once time is up.
                `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
                    timerText,
                    `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
                        AudioAttributesImplApi21Parcelizer.read(
                            `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                            if (dimmed.IconCompatParcelizer()) 0.5f else 1.0f
                        ),
                        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f),
                        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(12.0f)
                    ),
                    colors.RemoteActionCompatParcelizer,
                    fontSize,
                    null,
                    fontWeight,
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
                    199680,
                    0,
                    65488
                )
                // These ten closing calls undo the ten opens of the row and the column in reverse.
                // For each layout there are two closes for the inner groups,
                // AudioAttributesImplApi21Parcelizer in the place of the node opened by
                // initViewTreeOwners, and then two closes for the outer groups.
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi21Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi21Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()
                composer.AudioAttributesImplApi26Parcelizer()

                // While time remains, refreshes the elapsed time every 250 ms;
                // afterwards toggles the dimmed flag every second.
                val effectKeys = arrayOf<Any?>(remaining, elapsed, startMillis, dimmed)
                // The keys are the remembered holders and startMillis, combined with `or` so that
                // every key is compared on every pass.
                var keysChanged = false
                composer.read(-568225417)
                for (key in effectKeys) {
                    keysChanged = keysChanged or composer.AudioAttributesCompatParcelizer(key)
                }
                var ticker = composer.ParcelableVolumeInfo()
                // The lambda is rebuilt only when a key changed or the slot is still the empty
                // sentinel, so ordinary value updates inside the holders leave the running loop in
                // place.
                if (keysChanged ||
                    ticker === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()
                ) {
                    // The loop never exits on its own. It stops only when its coroutine is
                    // cancelled, which `delay` observes.
                    val tick: suspend CoroutineScope.() -> Unit = {
                        while (true) {
                            // Each write to elapsed feeds the remaining lambda, so the text and
                            // the bar move every 250 ms until remaining reaches 0 or less. From
                            // then on only the dimmed flag changes, once per 1000 ms.
                            if (remaining.IconCompatParcelizer() > 0L) {
                                delay(250L)
                                elapsed.IconCompatParcelizer(DateTime.now().millis - startMillis)
                            } else {
                                delay(1000L)
                                dimmed.IconCompatParcelizer(!dimmed.IconCompatParcelizer())
                            }
                        }
                    }
                    ticker = tick
                    composer.read(ticker)
                }
                composer.AudioAttributesImplApi26Parcelizer()
                // The tick lambda is handed over together with startMillis and remainingSeconds.
                // The flags keep the two parameters' bits from dirty (0xe and 0x70) and add 0x200.
                `OffsetKt$offset$$inlined$debugInspectorInfo$1`.write(
                    startMillis,
                    remainingSeconds,
                    ticker as (suspend CoroutineScope.() -> Unit),
                    composer,
                    (dirty and 0xe) or 0x200 or (dirty and 0x70)
                )
            }
            // A null scope means no re-run is registered. Otherwise the lambda captures the same
            // startMillis and remainingSeconds.
            val scope = composer.`MediaBrowserCompat$CustomActionResultReceiver`()
            if (scope != null) {
                // Passing `changed or 1` sets bit 0, so on the re-run `dirty and 0x5b` can never
                // equal 18. The skip branch is therefore never taken on that call.
                scope.read { nextComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, _: Int ->
                    IconCompatParcelizer(startMillis, remainingSeconds, nextComposer, changed or 1)
                }
            }
        }
    }
}
