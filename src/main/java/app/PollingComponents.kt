package app

import com.prirero.android.ui.livestream.model.Type
import kotlinx.coroutines.Deferred
import o.`AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`
import o.AudioAttributesImplApi21Parcelizer
import o.`ComposableSingletons$BasicTextFieldKt$lambda_2$1`
import o.`ComposedModifierKt$WrapFocusEventModifier$1$1$1`
import o.`CoreTextFieldKt$CoreTextField$2`
import o.`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`
import o.`IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1`
import o.`LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`
import o.`MaterialThemeKt$MaterialTheme$1$1`
import o.`MutatorMutex$mutate$2`
import o.`PaddingKt$padding$$inlined$debugInspectorInfo$1`
import o.`Recomposer$readObserverOf$1`
import o.`ScaffoldKt$Scaffold$1`
import o.`ScrollableKt$pointerScrollable$1`
import o.`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`
import o.`SuspendAnimationKt$animate$4`
import o.`SwipeableState$processNewAnchors$1`
import o.`VectorConvertersKt$DpOffsetToVector$1`
import o.`VectorConvertersKt$IntOffsetToVector$2`
import o.completeWakefulIntent
import o.getLifecycleOwner

/**
 * Holds the deferred result handed in at construction; the composable below is a static companion
 * member and never reads it.
 */
class PollingComponents(
    private val deferredResult: Deferred<completeWakefulIntent>
) : `PaddingKt$padding$$inlined$debugInspectorInfo$1` {

    companion object {

        /**
         * Draws either the poll matching poll.type or an empty state. Bit 0 of defaults means the
         * modifier argument is ignored and a default one is built. When this function calls itself
         * again, it passes the already resolved modifier, the same defaults and changed with bit 0
         * set (for example 0 becomes 1, and 6 becomes 7).
         */
        @JvmStatic
        fun write(
            modifier: `CoreTextFieldKt$CoreTextField$2`?,
            poll: Poll,
            list: List<String>,
            composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
            changed: Int,
            defaults: Int
        ) {
            // Everything below reads and writes through restartComposer. The content lambda gets
            // its own contentComposer from the caller instead.
            val restartComposer = composer.RemoteActionCompatParcelizer(762210473)
            // The first default bit selects the default modifier
            val currentModifier = if ((defaults and 1) != 0) {
                `VectorConvertersKt$IntOffsetToVector$2`.RemoteActionCompatParcelizer(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer)
            } else {
                modifier
            }

            // Both values are read once per call and captured by the lambda, so the poll branch
            // and the empty state see the same summary and resource.
            val summary: PollSummary = restartComposer.read(PollSummaryLocal.read())
            val resource: PollResource = restartComposer.read(PollResourceLocal.write())

            // Switches between the poll content and the empty state
            getLifecycleOwner.read(
                poll.read != null,
                null,
                null,
                AudioAttributesImplApi21Parcelizer.write(restartComposer, 390706313,
                    { visible: Boolean, contentComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, contentChanged: Int ->
                        val changedFlags = if ((contentChanged and 0xe) == 0) {
                            // This runs only when bits 1 to 3 of contentChanged are all clear. It
                            // then adds 4 or 2 depending on what contentComposer reports for
                            // visible. For example, 0 becomes 4 or 2, and 9 becomes 13 or 11.
                            contentChanged or (if (contentComposer.read(visible)) 4 else 2)
                        } else {
                            contentChanged
                        }
                        // The mask 0x5b keeps bits 0, 1, 3, 4 and 6, and the result must equal 18.
                        // So bits 1 and 4 must be set and bits 0, 3 and 6 clear. For example, 18
                        // and 22 qualify, but 2 and 20 do not. The whole body is skipped only if
                        // contentComposer also agrees.
                        if ((changedFlags and 0x5b) == 18 && contentComposer.`MediaSessionCompat$ResultReceiverWrapper`()) {
                            contentComposer.PlaybackStateCompat()
                        } else {
                            // The 12 and 0 values apply only to the poll content. The empty state
                            // builds its own modifier with 16.
                            val contentModifier = `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
                                currentModifier,
                                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(12.0f),
                                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(0.0f)
                            )
                            contentComposer.read(-483455358)
                            val arrangement = `MutatorMutex$mutate$2`.`MediaBrowserCompat$CustomActionResultReceiver`()
                            val measurePolicy = `SuspendAnimationKt$animate$4`.AudioAttributesCompatParcelizer(
                                arrangement,
                                `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.MediaMetadataCompat(),
                                contentComposer,
                                0
                            )
                            contentComposer.read(-1323940314)
                            val density = contentComposer.read(`SwipeableState$processNewAnchors$1`.read())
                            val layoutDirection = contentComposer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer())
                            val viewConfiguration = contentComposer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat())
                            val nodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
                            val materializer = `MaterialThemeKt$MaterialTheme$1$1`.read(contentModifier)
                            // This throws IllegalStateException("Invalid applier") whenever
                            // RatingCompat() returns anything but this type. The empty state
                            // repeats the same check.
                            if (contentComposer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
                                throw IllegalStateException("Invalid applier".toString())
                            }
                            contentComposer.initViewTreeOwners()
                            // Exactly one of write(nodeFactory) or ResultReceiver() runs on each
                            // pass, depending on what contentComposer reports.
                            if (contentComposer.`MediaSessionCompat$QueueItem`()) {
                                contentComposer.write(nodeFactory)
                            } else {
                                contentComposer.ResultReceiver()
                            }
                            contentComposer.AudioAttributesCompatParcelizer()
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(contentComposer, measurePolicy,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(contentComposer, density,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(contentComposer, layoutDirection,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
                            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(contentComposer, viewConfiguration,
                                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
                            contentComposer.IconCompatParcelizer()
                            materializer(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(contentComposer), contentComposer, 0)
                            contentComposer.read(2058660585)
                            contentComposer.read(-1163856341)
                            // visible is true only when poll.read is non-null, but the branch
                            // below switches on poll.type. A poll whose read is set but whose type
                            // is null or unlisted therefore draws nothing inside the column, and
                            // the empty state is not shown either.
                            if (visible) {
                                contentComposer.read(-971565812)
                                val type: Type? = poll.type
                                when (type) {
                                    null -> {
                                        contentComposer.read(-971565377)
                                        contentComposer.AudioAttributesImplApi26Parcelizer()
                                    }
                                    Type.MULTIPLE_CHOICE -> {
                                        contentComposer.read(-971565724)
                                        // This calls the write overload that takes the poll,
                                        // resource, summary and list. It is not a recursive call
                                        // to this method.
                                        write(poll, resource, summary, list, contentComposer, 4104)
                                        contentComposer.AudioAttributesImplApi26Parcelizer()
                                    }
                                    Type.WORD_CLOUD -> {
                                        contentComposer.read(-971565510)
                                        wordCloud(poll, summary, contentComposer, 8)
                                        contentComposer.AudioAttributesImplApi26Parcelizer()
                                    }
                                    else -> {
                                        contentComposer.read(-971565357)
                                        contentComposer.AudioAttributesImplApi26Parcelizer()
                                    }
                                }
                                contentComposer.AudioAttributesImplApi26Parcelizer()
                            } else {
                                // Empty state when there is no poll
                                contentComposer.read(-971565337)
                                // This modifier is built from the fixed default with 16, not from
                                // currentModifier, so a caller's modifier never reaches the empty
                                // state.
                                val emptyModifier = `VectorConvertersKt$DpOffsetToVector$1`.IconCompatParcelizer(
                                    `VectorConvertersKt$IntOffsetToVector$2`.RemoteActionCompatParcelizer(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer),
                                    `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(16.0f)
                                )
                                val emptyArrangement = `MutatorMutex$mutate$2`.write()
                                val emptyAlignment = `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$ItemReceiver`()
                                contentComposer.read(-483455358)
                                // This passes 54 where the poll content column passes 0. The
                                // arrangement and alignment also differ, so the two columns cannot
                                // share one measure policy.
                                val emptyMeasurePolicy = `SuspendAnimationKt$animate$4`.AudioAttributesCompatParcelizer(
                                    emptyArrangement,
                                    emptyAlignment,
                                    contentComposer,
                                    54
                                )
                                contentComposer.read(-1323940314)
                                val emptyDensity = contentComposer.read(`SwipeableState$processNewAnchors$1`.read())
                                val emptyLayoutDirection = contentComposer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer())
                                val emptyViewConfiguration = contentComposer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat())
                                val emptyNodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
                                val emptyMaterializer = `MaterialThemeKt$MaterialTheme$1$1`.read(emptyModifier)
                                if (contentComposer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
                                    throw IllegalStateException("Invalid applier".toString())
                                }
                                contentComposer.initViewTreeOwners()
                                if (contentComposer.`MediaSessionCompat$QueueItem`()) {
                                    contentComposer.write(emptyNodeFactory)
                                } else {
                                    contentComposer.ResultReceiver()
                                }
                                contentComposer.AudioAttributesCompatParcelizer()
                                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(contentComposer, emptyMeasurePolicy,
                                    `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
                                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(contentComposer, emptyDensity,
                                    `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
                                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(contentComposer, emptyLayoutDirection,
                                    `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
                                `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(contentComposer, emptyViewConfiguration,
                                    `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
                                contentComposer.IconCompatParcelizer()
                                emptyMaterializer(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(contentComposer), contentComposer, 0)
                                contentComposer.read(2058660585)
                                contentComposer.read(-1163856341)
                                // Both texts come from resource by fixed keys. Renaming either key
                                // changes which string is shown.
                                val title = resource.read("live-stream.polling.no_polling_title")
                                val subtitle = resource.read("live-stream.polling.no_polling_subtitle")
                                // The icon gets an empty string as its second argument and takes
                                // its tint from summary.iconTint.
                                `ScrollableKt$pointerScrollable$1`.read(
                                    AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(com.honda.hondaevents.R.drawable.ic_empty_poll, contentComposer),
                                    "", null, summary.iconTint, contentComposer, 56, 4
                                )
                                // Identical 8-unit spacers sit above the title and above the
                                // subtitle.
                                AudioAttributesImplApi21Parcelizer.RemoteActionCompatParcelizer(
                                    `VectorConvertersKt$IntOffsetToVector$2`.read(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                                        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)),
                                    contentComposer, 6
                                )
                                val titleAlign = `ComposedModifierKt$WrapFocusEventModifier$1$1$1`.read()
                                // This indexes summary.write at 0, and the subtitle does the same.
                                // An empty list throws IndexOutOfBoundsException here before any
                                // text is drawn.
                                val titleColor = summary.write[0].read
                                // The title passes an extra value from IconCompatParcelizer() that
                                // the subtitle leaves null. Its trailing numbers (196608, 64986)
                                // differ from the subtitle's (0, 65018) to match.
                                `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
                                    title, null, titleColor, 0L,
                                    null, `Recomposer$readObserverOf$1`.IconCompatParcelizer(), null, 0L, null,
                                    `ComposedModifierKt$WrapFocusEventModifier$1$1$1`.read(titleAlign), 0L, 0, false, 0, null,
                                    null, contentComposer, 196608, 0, 64986
                                )
                                AudioAttributesImplApi21Parcelizer.RemoteActionCompatParcelizer(
                                    `VectorConvertersKt$IntOffsetToVector$2`.read(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                                        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)),
                                    contentComposer, 6
                                )
                                val subtitleAlign = `ComposedModifierKt$WrapFocusEventModifier$1$1$1`.read()
                                `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
                                    subtitle, null,
                                    summary.write[0].read, 0L, null, null, null, 0L, null,
                                    `ComposedModifierKt$WrapFocusEventModifier$1$1$1`.read(subtitleAlign), 0L, 0, false, 0, null,
                                    null, contentComposer, 0, 0, 65018
                                )
                                contentComposer.AudioAttributesImplApi26Parcelizer()
                                contentComposer.AudioAttributesImplApi26Parcelizer()
                                contentComposer.AudioAttributesImplApi21Parcelizer()
                                contentComposer.AudioAttributesImplApi26Parcelizer()
                                contentComposer.AudioAttributesImplApi26Parcelizer()
                                contentComposer.AudioAttributesImplApi26Parcelizer()
                            }
                            contentComposer.AudioAttributesImplApi26Parcelizer()
                            contentComposer.AudioAttributesImplApi26Parcelizer()
                            contentComposer.AudioAttributesImplApi21Parcelizer()
                            contentComposer.AudioAttributesImplApi26Parcelizer()
                            contentComposer.AudioAttributesImplApi26Parcelizer()
                        }
                        Unit
                    }) as Function3<Boolean, `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit>,
                restartComposer,
                3072,
                6
            )
            // Recompose with the same arguments
            restartComposer.`MediaBrowserCompat$CustomActionResultReceiver`()?.read { nextComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, _: Int ->
                write(
                    currentModifier,
                    poll,
                    list,
                    nextComposer,
                    changed or 1,
                    defaults
                )
            }
        }
    }
}
