package o

import androidx.fragment.app.strictmode.FragmentStrictMode
import com.prirero.android.ui.livestream.model.PollAnswer
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.Deferred

class onResourceSent : `PaddingKt$padding$$inlined$debugInspectorInfo$1` {

    private val readDeferred: Deferred<completeWakefulIntent>

    companion object {

        @JvmStatic
        fun read(
            answer: PollAnswer,
            percentage: Float,
            highlightSelection: Boolean,
            selected: Boolean,
            enabled: Boolean,
            correct: Boolean,
            onClick: Function0<Unit>,
            restrictLabel: Boolean,
            composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
            changed: Int,
        ) {
            val group = composer.RemoteActionCompatParcelizer(1564442627)
            // Each parameter has a three-bit slot in changed. When the caller left the slot at
            // zero, compare against the stored value: 4 means it differs and 2 means it matches. A
            // non-zero slot from the caller is kept as given.
            var dirty = if ((changed and 0xe) == 0) {
                (if (group.AudioAttributesCompatParcelizer(answer)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                // Same rule for percentage in bits 4-6: 32 when it differs, 16 when it matches.
                dirty = dirty or if (group.RemoteActionCompatParcelizer(percentage)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (group.read(highlightSelection)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (group.read(selected)) 2048 else 1024
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or if (group.read(enabled)) 16384 else 8192
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or if (group.read(correct)) 131072 else 65536
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or if (group.AudioAttributesCompatParcelizer(onClick)) 1048576 else 524288
            }
            // restrictLabel is the eighth slot (0x1c00000). After this line every slot of
            // dirtyFlags is filled, so the skip test below sees all eight parameters.
            val dirtyFlags = if ((0x1c00000 and changed) == 0) {
                dirty or (if (group.read(restrictLabel)) 8388608 else 4194304)
            } else {
                dirty
            }
            // Skip only when nothing changed and the composer allows it. The mask 0x16db6db keeps
            // bit 0 and the low and high flag of every three-bit slot. 4793490 (0x492492) means
            // every slot reads "unchanged" (2 for answer, 16 for percentage, and so on) and bit 0
            // is clear. A call from the update scope below passes changed or 1, so bit 0 is set
            // and such a call never skips.
            if ((dirtyFlags and 0x16db6db) == 4793490 && group.`MediaSessionCompat$ResultReceiverWrapper`()) {
                group.PlaybackStateCompat()
            } else {
                val tracer = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
                if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
                    Intrinsics.checkNotNullParameter(
                        "com.prirero.android.ui.livestream.compose.composables.PollButton (Polling.kt:341)",
                        "",
                    )
                }
                val theme = group.read(onAddError.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as onActionDropped
                group.read(1360060047)
                // Order matters. The first two branches need both selected and highlightSelection,
                // and they differ only on answer.isCorrect. The third applies only when
                // highlighting is off and the button is disabled. Every other case, including a
                // highlighted answer that isn't selected, takes the theme color.
                val borderColor: Long = if (selected && answer.isCorrect && highlightSelection) {
                    AudioAttributesImplApi21Parcelizer.AudioAttributesCompatParcelizer(2131099799, group)
                } else if (selected && !answer.isCorrect && highlightSelection) {
                    `TextFieldKeyInput$process$2$2`.write((4283058762L and 0xffffffffL) shl 32)
                } else if (!highlightSelection && !enabled) {
                    `TextFieldKeyInput$process$2$2`.write((4294177779L and 0xffffffffL) shl 32)
                } else {
                    theme.RemoteActionCompatParcelizer
                }
                group.AudioAttributesImplApi26Parcelizer()
                val borderWidth = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(1.0f)
                val border = `AnimatedVisibilityKt$AnimatedVisibility$4`(
                    borderWidth,
                    `TextState$onTextLayout$1`(borderColor, 0.toByte()) as `TextFieldCursorKt$cursor$1$1`,
                    0.toByte(),
                )
                // The selected branch and the fallback call the same function. Only an unselected
                // answer with highlightSelection on gets the theme color tinted at 0.2.
                val backgroundColor: Long = if (selected) {
                    `TextFieldKeyInput$process$2$2`.AudioAttributesCompatParcelizer()
                } else if (highlightSelection) {
                    `TextFieldKeyInput$process$2$2`.IconCompatParcelizer(theme.RemoteActionCompatParcelizer, 0.2f)
                } else {
                    `TextFieldKeyInput$process$2$2`.AudioAttributesCompatParcelizer()
                }
                val animatedBackground = `VideoOutput$SourceState`.AudioAttributesCompatParcelizer(
                    backgroundColor, null, null, group, 0, 6,
                )
                val id = answer.id
                // The progress state is remembered and keyed on answer.id. A different answer in
                // the same position gets a fresh state instead of inheriting the last one's
                // progress.
                group.read(1157296644)
                val idChanged = group.AudioAttributesCompatParcelizer(id)
                var progressState: Any? = group.ParcelableVolumeInfo()
                // A fresh state starting at 0 is stored when the id changed or when nothing has
                // been stored yet (the sentinel comparison). Otherwise the stored state is reused
                // as is.
                if (!idChanged) {
                    if (progressState === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()) {
                        progressState = AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(0.0f, null)
                        group.read(progressState)
                    }
                } else {
                    progressState = AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(0.0f, null)
                    group.read(progressState)
                }
                group.AudioAttributesImplApi26Parcelizer()
                val progress = progressState as `RowKt$DefaultRowMeasurePolicy$1`<Float>
                val buttonModifier = isActive.RemoteActionCompatParcelizer(
                    `VectorConvertersKt$IntOffsetToVector$2`.write(
                        `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`,
                    ),
                )
                val contentColor = `TextFieldKeyInput$process$2$2`.read()
                val buttonColor = animatedBackground.IconCompatParcelizer().read
                val disabledContentColor = `TextFieldKeyInput$process$2$2`.read()
                val buttonColors = `DragGestureDetectorKt$detectDragGesturesAfterLongPress$5$1$1`.RemoteActionCompatParcelizer(
                    buttonColor, contentColor, animatedBackground.IconCompatParcelizer().read, disabledContentColor,
                    group, 35888, 0,
                )
                // One value is used on all four sides of the button's content padding.
                val contentPadding = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)
                val content = { _: FragmentStrictMode.RemoteActionCompatParcelizer,
                                innerComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
                                innerChanged: Int ->
                    if ((innerChanged and 0x51) == 16 && innerComposer.`MediaSessionCompat$ResultReceiverWrapper`()) {
                        innerComposer.PlaybackStateCompat()
                    } else {
                        val contentTracer = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
                        if (contentTracer != null && contentTracer.RemoteActionCompatParcelizer()) {
                            Intrinsics.checkNotNullParameter(
                                "com.prirero.android.ui.livestream.compose.composables.PollButton.<anonymous> (Polling.kt:383)",
                                "",
                            )
                        }
                        val columnModifier = `VectorConvertersKt$IntOffsetToVector$2`.write(
                            `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`,
                        )
                        val arrangement = `MutatorMutex$mutate$2`.write() as `MutatorMutex$mutate$2`.RatingCompat
                        innerComposer.read(-483455358)
                        val columnPolicy = `SuspendAnimationKt$animate$4`.AudioAttributesCompatParcelizer(
                            arrangement,
                            `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.MediaMetadataCompat(),
                            innerComposer,
                            6,
                        )
                        innerComposer.read(-1323940314)
                        val columnDensity = innerComposer.read(
                            `SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`,
                        ) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
                        val columnDirection = innerComposer.read(
                            `SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`,
                        ) as androidx.compose.ui.unit.LayoutDirection
                        val columnViewConfiguration = innerComposer.read(
                            `SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`,
                        ) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
                        val columnFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
                        val columnContent = `MaterialThemeKt$MaterialTheme$1$1`.read(columnModifier)
                        // The column must be attached under the expected applier type. Any other
                        // applier fails here with IllegalStateException rather than building a
                        // broken node.
                        if (innerComposer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
                            throw IllegalStateException("Invalid applier")
                        }
                        innerComposer.initViewTreeOwners()
                        // While inserting, a new node is made from the factory. Otherwise the
                        // existing node is reused.
                        if (innerComposer.`MediaSessionCompat$QueueItem`()) {
                            innerComposer.write(columnFactory)
                        } else {
                            innerComposer.ResultReceiver()
                        }
                        innerComposer.AudioAttributesCompatParcelizer()
                        // Policy, density, layout direction and view configuration are set on the
                        // node in this order. The row and the result row below repeat the same
                        // sequence.
                        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                            innerComposer, columnPolicy,
                            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer(),
                        )
                        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                            innerComposer, columnDensity,
                            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer(),
                        )
                        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                            innerComposer, columnDirection,
                            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer(),
                        )
                        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                            innerComposer, columnViewConfiguration,
                            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`(),
                        )
                        innerComposer.IconCompatParcelizer()
                        columnContent.invoke(
                            `SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`<`ScaffoldKt$Scaffold$1`>(innerComposer),
                            innerComposer,
                            0,
                        )
                        innerComposer.read(2058660585)
                        innerComposer.read(-1163856341)
                        val rowModifier = isActive.RemoteActionCompatParcelizer(
                            `VectorConvertersKt$IntOffsetToVector$2`.write(
                                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`,
                            ),
                        )
                        val rowAlignment = `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$CustomActionResultReceiver`()
                        innerComposer.read(693286680)
                        val rowPolicy = `VectorConvertersKt$DpToVector$2`.AudioAttributesCompatParcelizer(
                            `MutatorMutex$mutate$2`.RemoteActionCompatParcelizer(), rowAlignment, innerComposer, 48,
                        )
                        innerComposer.read(-1323940314)
                        val rowDensity = innerComposer.read(
                            `SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`,
                        ) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
                        val rowDirection = innerComposer.read(
                            `SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`,
                        ) as androidx.compose.ui.unit.LayoutDirection
                        val rowViewConfiguration = innerComposer.read(
                            `SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`,
                        ) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
                        val rowFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
                        val rowContent = `MaterialThemeKt$MaterialTheme$1$1`.read(rowModifier)
                        if (innerComposer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
                            throw IllegalStateException("Invalid applier")
                        }
                        innerComposer.initViewTreeOwners()
                        if (innerComposer.`MediaSessionCompat$QueueItem`()) {
                            innerComposer.write(rowFactory)
                        } else {
                            innerComposer.ResultReceiver()
                        }
                        innerComposer.AudioAttributesCompatParcelizer()
                        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                            innerComposer, rowPolicy,
                            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer(),
                        )
                        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                            innerComposer, rowDensity,
                            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer(),
                        )
                        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                            innerComposer, rowDirection,
                            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer(),
                        )
                        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                            innerComposer, rowViewConfiguration,
                            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`(),
                        )
                        innerComposer.IconCompatParcelizer()
                        rowContent.invoke(
                            `SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`<`ScaffoldKt$Scaffold$1`>(innerComposer),
                            innerComposer,
                            0,
                        )
                        innerComposer.read(2058660585)
                        innerComposer.read(-678309503)
                        val rowScope = `VectorConvertersKt$IntToVector$2`.read as FragmentStrictMode.RemoteActionCompatParcelizer
                        LifecycleCamera.AudioAttributesCompatParcelizer(
                            rowScope, correct, null, null, null, null,
                            AudioAttributesImplApi21Parcelizer.write(
                                innerComposer,
                                -484215551,
                                `onResourceSent$8$1$1$1`(restrictLabel, enabled, theme, dirtyFlags),
                            ),
                            innerComposer,
                            ((dirtyFlags shr 12) and 0x70) or 0x180006,
                            30,
                        )
                        val textModifier = rowScope.read(
                            `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`,
                            1.0f,
                            true,
                        )
                        // The answer text takes the color of theme.write[0], so that list must not
                        // be empty. The percentage label below reads the same entry.
                        `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
                            answer.text, textModifier, theme.write[0].read, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, null, null, innerComposer, 0, 0, 65528,
                        )
                        innerComposer.AudioAttributesImplApi26Parcelizer()
                        innerComposer.AudioAttributesImplApi26Parcelizer()
                        innerComposer.AudioAttributesImplApi21Parcelizer()
                        innerComposer.AudioAttributesImplApi26Parcelizer()
                        innerComposer.AudioAttributesImplApi26Parcelizer()
                        // The result row is built only for the selected answer. An unselected
                        // answer shows no bar or percentage.
                        if (selected) {
                            // Animates from the value held in the remembered progress state.
                            val animatedProgress: `WrapContentModifier$measure$1`<Float> = InvalidConfigException.IconCompatParcelizer(
                                ((progress as `WrapContentModifier$measure$1`<*>).IconCompatParcelizer() as Number).toFloat(),
                                AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(500, 0, null, 6) as setScaleType,
                                innerComposer,
                                48,
                            )
                            val resultAlignment = `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$CustomActionResultReceiver`()
                            innerComposer.read(693286680)
                            val resultRowModifier = `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`
                            val resultPolicy = `VectorConvertersKt$DpToVector$2`.AudioAttributesCompatParcelizer(
                                `MutatorMutex$mutate$2`.RemoteActionCompatParcelizer(), resultAlignment, innerComposer, 48,
                            )
                            innerComposer.read(-1323940314)
                            val resultDensity = innerComposer.read(
                                `SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`,
                            ) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
                            val resultDirection = innerComposer.read(
                                `SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`,
                            ) as androidx.compose.ui.unit.LayoutDirection
                            val resultViewConfiguration = innerComposer.read(
                                `SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`,
                            ) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
                            val resultFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
                            val resultContent = `MaterialThemeKt$MaterialTheme$1$1`.read(resultRowModifier)
                            if (innerComposer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
                                throw IllegalStateException("Invalid applier")
                            }
                            innerComposer.initViewTreeOwners()
                            if (innerComposer.`MediaSessionCompat$QueueItem`()) {
                                innerComposer.write(resultFactory)
                            } else {
                                innerComposer.ResultReceiver()
                            }
                            innerComposer.AudioAttributesCompatParcelizer()
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                                innerComposer, resultPolicy,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer(),
                            )
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                                innerComposer, resultDensity,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer(),
                            )
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                                innerComposer, resultDirection,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer(),
                            )
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                                innerComposer, resultViewConfiguration,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`(),
                            )
                            innerComposer.IconCompatParcelizer()
                            resultContent.invoke(
                                `SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`<`ScaffoldKt$Scaffold$1`>(innerComposer),
                                innerComposer,
                                0,
                            )
                            innerComposer.read(2058660585)
                            innerComposer.read(-678309503)
                            val resultRowScope = `VectorConvertersKt$IntToVector$2`.read as FragmentStrictMode.RemoteActionCompatParcelizer
                            innerComposer.read(1842846280)
                            // A correct answer takes both bar colors from resources. An incorrect
                            // one uses fixed values.
                            val progressColor: Long = if (answer.isCorrect) {
                                AudioAttributesImplApi21Parcelizer.AudioAttributesCompatParcelizer(2131099799, innerComposer)
                            } else {
                                `TextFieldKeyInput$process$2$2`.write((4283058762L and 0xffffffffL) shl 32)
                            }
                            innerComposer.AudioAttributesImplApi26Parcelizer()
                            innerComposer.read(1842846502)
                            val trackColor: Long = if (answer.isCorrect) {
                                AudioAttributesImplApi21Parcelizer.AudioAttributesCompatParcelizer(2131099800, innerComposer)
                            } else {
                                `TextFieldKeyInput$process$2$2`.write((0xffffffffL and 4292730333L) shl 32)
                            }
                            innerComposer.AudioAttributesImplApi26Parcelizer()
                            val indicatorBase = `VectorConvertersKt$IntOffsetToVector$2`.AudioAttributesCompatParcelizer(
                                resultRowScope.read(
                                    `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`,
                                    1.0f,
                                    true,
                                ),
                                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f),
                            )
                            val indicatorShape = `FocusableKt$focusableInNonTouchMode$2$1`.AudioAttributesCompatParcelizer(50) as `TextFieldSizeKt$textFieldMinSize$1$1$1`
                            val indicatorModifier = `TextFieldKeyInput$process$2$7`.RemoteActionCompatParcelizer(
                                indicatorBase, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, indicatorShape, true, null, 0L, 0L, 59391,
                            )
                            // The animated value is a percentage from 0 to 100, but the indicator
                            // takes a fraction. For example, 42.5 becomes 0.425.
                            `ScrollingLogic$doFlingAnimation$1`.IconCompatParcelizer(
                                (animatedProgress.IconCompatParcelizer() as Number).toFloat() / 100.0f,
                                indicatorModifier, progressColor, trackColor, innerComposer, 0, 0,
                            )
                            val percentText: String
                            // The exact value with up to two decimals appears only once the
                            // animation has reached percentage and percentage is above zero. While
                            // animating, the value is truncated to an integer, so 12.7 shows as
                            // "12%". A percentage of 0 or less always shows "0%".
                            if (percentage > 0.0f && percentage == (animatedProgress.IconCompatParcelizer() as Number).toFloat()) {
                                val builder = StringBuilder()
                                // This uses the default locale, so the decimal separator may be a
                                // comma. That is why both "." and "," are stripped below.
                                var formatted = String.format(
                                    "%.2f",
                                    (animatedProgress.IconCompatParcelizer() as Number).toFloat(),
                                )
                                // Drop trailing zeros and a dangling decimal separator.
                                if (formatted.isNotEmpty() && (formatted.indexOf(".") >= 0 || formatted.indexOf(",") >= 0)) {
                                    // Worked examples: "33.30" becomes "33.3", "50.00" becomes
                                    // "50.", then "50", and "10,00" becomes "10". The separator
                                    // check above stops integer zeros from being stripped, so
                                    // "100" would not become "1".
                                    val withoutZeros = Regex("0*$").replace(formatted, "")
                                    val withoutDot = Regex("\\.$").replace(withoutZeros, "")
                                    formatted = Regex("\\,$").replace(withoutDot, "")
                                }
                                percentText = builder.append(formatted).append('%').toString()
                            } else {
                                percentText = if (percentage > 0.0f) {
                                    StringBuilder()
                                        .append((animatedProgress.IconCompatParcelizer() as Number).toFloat().toInt())
                                        .append('%')
                                        .toString()
                                } else {
                                    "0%"
                                }
                            }
                            val percentModifier = `VectorConvertersKt$IntOffsetToVector$2`.IconCompatParcelizer(
                                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`,
                                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(60.0f),
                            )
                            val percentColor = theme.write[0].read
                            `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
                                percentText, percentModifier, percentColor, 0L, null, null, null, 0L, null,
                                `ComposedModifierKt$WrapFocusEventModifier$1$1$1`.read(
                                    `ComposedModifierKt$WrapFocusEventModifier$1$1$1`.IconCompatParcelizer(),
                                ),
                                0L, 0, false, 0, null, null, innerComposer, 48, 0, 65016,
                            )
                            innerComposer.AudioAttributesImplApi26Parcelizer()
                            innerComposer.AudioAttributesImplApi26Parcelizer()
                            innerComposer.AudioAttributesImplApi21Parcelizer()
                            innerComposer.AudioAttributesImplApi26Parcelizer()
                            innerComposer.AudioAttributesImplApi26Parcelizer()
                            val answerId = answer.id
                            innerComposer.read(511388516)
                            // The effect lambda is rebuilt only when the progress state or
                            // percentage differs from the stored one, or nothing is stored yet.
                            // Otherwise the stored instance is reused.
                            val progressChanged = innerComposer.AudioAttributesCompatParcelizer(progress)
                            val percentageChanged = innerComposer.AudioAttributesCompatParcelizer(percentage as Any)
                            var progressEffect: Any? = innerComposer.ParcelableVolumeInfo()
                            if ((progressChanged or percentageChanged) ||
                                progressEffect === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()
                            ) {
                                progressEffect = `onResourceSent$8$1$3$1`(percentage, progress, null)
                                innerComposer.read(progressEffect)
                            }
                            innerComposer.AudioAttributesImplApi26Parcelizer()
                            // The effect is keyed on the answer id read just before the lambda was
                            // prepared.
                            `OffsetKt$offset$$inlined$debugInspectorInfo$1`.read(
                                answerId,
                                progressEffect as Function2<Any?, Any?, Any?>,
                                innerComposer,
                                64,
                            )
                        }
                        innerComposer.AudioAttributesImplApi26Parcelizer()
                        innerComposer.AudioAttributesImplApi26Parcelizer()
                        innerComposer.AudioAttributesImplApi21Parcelizer()
                        innerComposer.AudioAttributesImplApi26Parcelizer()
                        innerComposer.AudioAttributesImplApi26Parcelizer()
                    }
                }
                `DragGestureDetectorKt$horizontalDrag$1`.read(
                    onClick, buttonModifier, correct, null, null, null, border, buttonColors,
                    `VectorConvertersKt$DpToVector$1`(
                        contentPadding, contentPadding, contentPadding, contentPadding, 0.toByte(),
                    ) as `RumRawEvent$ActionSent`,
                    AudioAttributesImplApi21Parcelizer.write(group, -368389133, content),
                    group,
                    0x36006000 or ((dirtyFlags shr 18) and 0xe) or ((dirtyFlags shr 9) and 0x380),
                    40,
                )
            }
            // Re-runs this function with the same arguments when the group is recomposed.
            val updateScope = group.`MediaBrowserCompat$CustomActionResultReceiver`()
            // No scope is returned when there is nothing to re-run. In that case no restart lambda
            // is registered.
            if (updateScope != null) {
                updateScope.read { nextComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, _: Any? ->
                    read(
                        answer, percentage, highlightSelection, selected, enabled, correct, onClick,
                        restrictLabel, nextComposer, changed or 1,
                    )
                }
            }
        }
    }
}
