/*
 * Renders one feed entry as a composed card and then renders each nested feed beneath it by
 * calling itself. SamplingRateTaskContent reads the first item of several kinds from feed.items
 * (an icon-bearing entry, a hashtag entry, an alert entry) plus every link item, every card item
 * and every sub-feed, and draws most groups inside a layout block built from the same fixed
 * sequence of composer calls. Optional parameters are resolved from the defaults bitmask before
 * use, and every click handler in the function calls onItemClick with an action string and script
 * info. A lambda that re-invokes the function with the same arguments is handed to the composer
 * both on the early return for ignored feed types and at the very end. SamplingRateTask is a
 * separate Runnable that holds a dispatcher and a project string.
 */
package o

import android.content.Context
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo

public class SamplingRateTask(
    @JvmField val metricDispatcher: SetBackgroundEventTracking,
    @JvmField val project: String,
) : Runnable {

    override fun run() {

        ArrayList<Any>(0)
    }
}

/**
 * Draws feed and, recursively, every RegisterTrackingStrategies found in its items. changed and
 * defaults are bit flags supplied by the caller: the defaults bits choose which optional
 * parameters are replaced by fixed values, and changed is forwarded, with bit 0 set, to the
 * re-invocation lambda.
 */
fun SamplingRateTaskContent(
    feed: RegisterTrackingStrategies,
    itemContent: ((String, AppScriptInfo?) -> Unit)?,
    isNested: Boolean,
    showThreadLink: Boolean,
    appInfo: AppScriptInfo?,
    ignoreFeedTypeList: List<String>,
    parentComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
    changed: Int,
    defaults: Int,
) {
    // Every later call in this function goes through the composer returned here. The re-invocation
    // lambdas instead pass along the composer they receive, not parentComposer.
    val composer = parentComposer.RemoteActionCompatParcelizer(1534028077)
    // Each optional parameter is replaced when its bit in defaults is set: 2 gives a no-op click
    // handler, 4 forces nested to false, 8 forces threadLink to false, 0x10 forces threadInfo to
    // null. For example, defaults = 24 (0x18) clears threadLink and threadInfo but keeps the
    // caller's itemContent and isNested. When bit 2 is clear, onItemClick is exactly the caller's
    // itemContent, which may be null.
    val onItemClick: ((String, AppScriptInfo?) -> Unit)? = if ((defaults and 2) != 0) { _, _ -> } else itemContent
    val nested = if ((defaults and 4) != 0) false else isNested
    val threadLink = if ((defaults and 8) != 0) false else showThreadLink
    // A null threadInfo is still passed through to the thread-link click handler below, so that
    // handler can receive null script info.
    val threadInfo = if ((defaults and 0x10) != 0) null else appInfo

    // Feeds whose type string appears in ignoreFeedTypeList draw nothing at all, not even their
    // sub-feeds. An empty list never skips a feed. The same list is passed to every recursive
    // call, so a type is skipped at any depth.
    if (ignoreFeedTypeList.contains(feed.getType())) {
        // Even when nothing is drawn, a lambda that calls this function again with the same
        // resolved values is handed to the composer. It passes changed with bit 0 set and the
        // original defaults. If the composer call returns null, no lambda is registered.
        composer.`MediaBrowserCompat$CustomActionResultReceiver`()?.read { scopeComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, _: Int ->
            SamplingRateTaskContent(
                feed, onItemClick, nested, threadLink, threadInfo, ignoreFeedTypeList,
                scopeComposer, changed or 1, defaults,
            )
        }
        // Returning here skips all layout blocks, so none of the block-closing calls further down
        // run for an ignored feed.
        return
    }
    // Vertical spacing is 12. The horizontal offset is 56 for nested feeds and 16 otherwise, which
    // indents sub-feeds by an extra 40 compared with a top-level feed.
    val cardGroupSpacing = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(12.0f)
    val cardGroupHorizontalOffset = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(if (nested) 56.0f else 16.0f)
    val edgePadding = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(16.0f)
    // The card background combines the offsets above with a color from the ContrastColorResolver
    // read from the composer. The resolver receives the masked constant shifted into the upper 32
    // bits, ContrastModeColor.Background1 and false, and the result is combined with a modifier
    // built from 4.0.
    val cardBackground = `VectorConvertersKt$IntOffsetToVector$2`.write(
        `AnimatedEnterExitMeasurePolicy$minIntrinsicHeight$1`.IconCompatParcelizer(
            `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                cardGroupHorizontalOffset, cardGroupSpacing, edgePadding, 0.0f, 8,
            ),
            (composer.read(ContrastColorLocal.getLocal() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as ContrastColorResolver)
                .resolve(
                    `TextFieldKeyInput$process$2$2`.write((4294177779L and 0xffffffffL) shl 32),
                    ContrastModeColor.Background1,
                    false,
                ),
            `FocusableKt$focusableInNonTouchMode$2$1`.read(`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(4.0f)),
        ),
    )
    // cardModifier wraps cardBackground with the four values 12, 8, 12, 8, in that order. The
    // whole header row is laid out inside it.
    val cardModifier = `VectorConvertersKt$DpOffsetToVector$1`.write(
        cardBackground,
        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(12.0f),
        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f),
        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(12.0f),
        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f),
    )

    // Header row: avatar on the left, content column on the right
    composer.read(693286680)
    // The row measure policy is created from two values obtained from unshown helpers, with 0 as
    // the last argument. The card row further down repeats this exact call.
    val rowMeasurePolicy = `VectorConvertersKt$DpToVector$2`.AudioAttributesCompatParcelizer(
        `MutatorMutex$mutate$2`.RemoteActionCompatParcelizer(),
        `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.MediaDescriptionCompat(),
        composer, 0,
    )
    composer.read(-1323940314)
    // Density, layout direction and view configuration are each read from the composer through a
    // key cast to the same type. They are handed to the new node by the four read calls that
    // follow.
    val rowDensity = composer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
    val rowLayoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
    val rowViewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
    val rowNodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
    val rowContent = `MaterialThemeKt$MaterialTheme$1$1`.read(cardModifier)
    // The applier returned by the composer must be of the expected type, otherwise the function
    // throws before any node is created for this block.
    if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
        throw IllegalStateException("Invalid applier")
    }
    composer.initViewTreeOwners()
    // One branch creates a node from the factory and the other takes the alternative path. Which
    // one runs depends on the composer's boolean answer; both lead into the same property writes.
    if (composer.`MediaSessionCompat$QueueItem`()) {
        composer.write(rowNodeFactory)
    } else {
        composer.ResultReceiver()
    }
    composer.AudioAttributesCompatParcelizer()
    // The measure policy, density, layout direction and view configuration are written in this
    // order, and every layout block in the function repeats that order.
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, rowMeasurePolicy, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, rowDensity, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, rowLayoutDirection, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, rowViewConfiguration, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
    composer.IconCompatParcelizer()
    // Runs the content produced from cardModifier, wrapping the composer in a new object before
    // passing it in. The children drawn after this point belong to the header row.
    rowContent.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(composer), composer, 0)
    composer.read(2058660585)
    composer.read(-678309503)

    // Only the first RumInternalProxy in the items is used for the avatar and the title, and any
    // later ones are ignored. When there is none, both the avatar and the title are skipped.
    val firstInternal = feed.items.filterIsInstance<RumInternalProxy>().firstOrNull()
    composer.read(-1463827227)
    val firstIconUrl = firstInternal?.iconUrl
    // The avatar is drawn only when the entry exists and has a non-null iconUrl. An entry without
    // an icon still gets its title text further down.
    if (firstInternal != null && firstIconUrl != null) {
        composer.read(1157296644)
        // Reports whether firstIconUrl differs from the value the composer remembered, so the icon
        // state is rebuilt when the URL changes.
        val iconChanged = composer.AudioAttributesCompatParcelizer(firstIconUrl)
        var iconState = composer.ParcelableVolumeInfo()
        // The state object is rebuilt when the URL changed or when the stored value is identical
        // to the sentinel returned by the composer. Otherwise the object from the previous pass is
        // reused, together with any placeholder already written into it.
        if (iconChanged || iconState === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()) {
            iconState = AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(
                UrlResolver.resolveDefault(firstIconUrl, null, false, 6, null), null,
            )
            // Stores the new state so the next pass finds it instead of the sentinel.
            composer.read(iconState)
        }
        composer.AudioAttributesImplApi26Parcelizer()
        // The same object is viewed through two types: writes made through iconMutableState are
        // what iconStateView reads back.
        val iconMutableState = iconState as `RowKt$DefaultRowMeasurePolicy$1`
        val iconStateView = iconMutableState as `WrapContentModifier$measure$1`
        val iconValue = iconStateView.IconCompatParcelizer() as String
        // If the current value contains "icon.nophoto/file.png" and the entry shows initials,
        // iconUrl becomes null and no painter is built. If showInitials is false, the placeholder
        // URL itself is loaded.
        val iconUrl = if (iconValue.contains("icon.nophoto/file.png") && firstInternal.showInitials) null else iconValue
        composer.read(-1463826878)
        val painter = if (iconUrl == null) {
            null
        } else {
            // The request data is read from the state again at this point, so it matches whatever
            // value the state holds at this moment.
            val data = iconStateView.IconCompatParcelizer() as String
            composer.read(309201794)
            // The Context comes from the composer, keyed by a value obtained from an unshown
            // helper.
            val context = composer.read(`SwipeableKt$swipeable$3$4$1`.IconCompatParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as Context
            val request = startWakefulService.IconCompatParcelizer(context)
            request.read = data
            // The listener's read() writes the resolved placeholder into the shared state, which
            // changes the URL the next pass loads. onCancel and onStart do nothing.
            request.RemoteActionCompatParcelizer = object : startWakefulService.read {
                // Fall back to the placeholder image when the photo can't be loaded
                override fun read() {
                    // The placeholder is written only when initials are off and the value is not
                    // already the placeholder. Without the second check, a placeholder that failed
                    // to load would be written over itself again.
                    if (!firstInternal.showInitials &&
                        !(iconStateView.IconCompatParcelizer() as String).contains("icon.nophoto/file.png")
                    ) {
                        iconMutableState.IconCompatParcelizer(
                            UrlResolver.resolve("icon.nophoto/file.png", ResetOriginalExceptionHandler.getAssetContext(), false),
                        )
                    }
                }

                override fun onCancel(service: startWakefulService) {}

                override fun onStart(service: startWakefulService) {}
            }
            // The request gets a list holding one FullLifecycleObserverAdapter.
            request.`MediaSessionCompat$ResultReceiverWrapper` = AudioAttributesImplApi21Parcelizer.IconCompatParcelizer(
                arrayOf<LifecycleCoroutineScopeImpl>(FullLifecycleObserverAdapter()).toList(),
            )
            // The painter is produced from the finished request and the composer.
            val requestPainter = AudioAttributesImplApi21Parcelizer.write(request.AudioAttributesCompatParcelizer(), composer)
            composer.AudioAttributesImplApi26Parcelizer()
            requestPainter
        }
        composer.AudioAttributesImplApi26Parcelizer()
        // The avatar is 32 for nested feeds and 42 otherwise.
        val avatarSize = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write((if (nested) 32 else 42).toFloat())
        // A null name becomes "" before initials are derived from it.
        val initials = AudioAttributesImplApi21Parcelizer.AudioAttributesImplApi21Parcelizer(firstInternal.name ?: "")
        // Tapping the avatar calls onItemClick with the entry's action and scriptInfo. The call
        // uses !!, so onItemClick must be non-null when a tap happens.
        Avatar.render(
            avatarSize, painter, initials, null, firstInternal.showInitials,
            { onItemClick!!(firstInternal.getAction(), firstInternal.scriptInfo) },
            composer, 0, 8,
        )
    }
    composer.AudioAttributesImplApi26Parcelizer()

    // The content column is built from the shared base value with 8 and 0.
    val columnModifier = `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
        `VectorConvertersKt$IntOffsetToVector$2`.RemoteActionCompatParcelizer(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer),
        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f),
        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(0.0f),
    )
    composer.read(-483455358)
    // Unlike the row blocks, the column measure policy comes from a different helper and is passed
    // 6 as its last argument.
    val columnMeasurePolicy = `SuspendAnimationKt$animate$4`.AudioAttributesCompatParcelizer(
        `MutatorMutex$mutate$2`.`MediaBrowserCompat$CustomActionResultReceiver`(),
        `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.MediaMetadataCompat(),
        composer, 6,
    )
    composer.read(-1323940314)
    val columnDensity = composer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
    val columnLayoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
    val columnViewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
    val columnNodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
    val columnContent = `MaterialThemeKt$MaterialTheme$1$1`.read(columnModifier)
    if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
        throw IllegalStateException("Invalid applier")
    }
    composer.initViewTreeOwners()
    if (composer.`MediaSessionCompat$QueueItem`()) {
        composer.write(columnNodeFactory)
    } else {
        composer.ResultReceiver()
    }
    composer.AudioAttributesCompatParcelizer()
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, columnMeasurePolicy, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, columnDensity, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, columnLayoutDirection, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, columnViewConfiguration, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
    composer.IconCompatParcelizer()
    columnContent.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(composer), composer, 0)
    composer.read(2058660585)
    composer.read(-1163856341)
    composer.read(1995608288)
    // The title is built only when a RumInternalProxy exists, whether or not it has an icon.
    if (firstInternal != null) {
        // Name followed by " • subtitle" in a lighter color
        composer.read(1995608326)
        // The title is built in a builder created from a zero byte. Each styled span is pushed,
        // filled and then popped.
        val title = `RippleAnimation$fadeIn$2$1`.read(0.toByte())
        val nameColor = (composer.read(ContrastColorLocal.getLocal() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as ContrastColorResolver)
            .resolve(`TextFieldKeyInput$process$2$2`.IconCompatParcelizer(), ContrastModeColor.Foreground1, false)
        // The font size long packs the bits of 14.0f into the low 32 bits and sets bit 32.
        // floatToIntBits(14.0f) is 0x41600000, so the value is 0x141600000.
        val nameFontSize = `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(
            (java.lang.Float.floatToIntBits(14.0f).toLong() and 0xffffffffL) or 0x100000000L,
        )
        val nameWeight = `Recomposer$readObserverOf$1`.IconCompatParcelizer()
        // Pushing the name style returns an index, and the finally block pops exactly that index.
        val nameStyleIndex = title.RemoteActionCompatParcelizer(
            `ComposerImpl$apply$operation$1`(
                nameColor, nameFontSize, nameWeight, null, null, null,
                null, 0L, null, null, null, 0L, null, null, 16376,
            ),
        )
        // The finally block pops the style even if append throws, so the builder's push/pop stack
        // stays balanced.
        try {
            title.write.append(firstInternal.name ?: "")
        } finally {
            title.RemoteActionCompatParcelizer(nameStyleIndex)
        }
        // The subtitle color is the masked constant shifted into the upper 32 bits and passed
        // directly, not through ContrastColorResolver, so it does not follow the contrast mode the
        // way the name color does.
        val subtitleStyleIndex = title.RemoteActionCompatParcelizer(
            `ComposerImpl$apply$operation$1`(
                `TextFieldKeyInput$process$2$2`.write((4286414978L and 0xffffffffL) shl 32),
                `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(
                    (java.lang.Float.floatToIntBits(14.0f).toLong() and 0xffffffffL) or 0x100000000L,
                ),
                null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                16380,
            ),
        )
        try {
            // A null or empty subtitle adds nothing. Otherwise it is prefixed with a space, a
            // bullet and a space, so name "A" with subtitle "b" becomes "A • b".
            val subtitle = firstInternal.subtitle
                ?.takeIf { it.isNotEmpty() }
                ?.let { " \u2022 " + it }
                ?: ""
            title.write.append(subtitle)
        } finally {
            title.RemoteActionCompatParcelizer(subtitleStyleIndex)
        }
        // The text is taken from the builder only after both styles have been popped.
        val titleText = title.IconCompatParcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
        // The styled title is drawn with every other argument left at its default value.
        `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(
            titleText, null, 0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, null, composer, 0, 0, 131070,
        )
    }
    composer.AudioAttributesImplApi26Parcelizer()

    // Only the first EnableDebugging item produces hashtag text, a link preview and the box around
    // that preview.
    val firstHashtag = feed.items.filterIsInstance<EnableDebugging>().firstOrNull()
    composer.read(1995609178)
    if (firstHashtag != null) {

        val theme = ThemeHelper.getInstance()
        // The color comes from the theme's navigation_bar.background_color, with -1 passed to
        // parseColor. The int is widened to a long and shifted left by 32, so -1 becomes
        // 0xFFFFFFFF00000000.
        val backgroundColor = `TextFieldKeyInput$process$2$2`.write(
            theme.parseColor(
                theme.getTheme()
                    .getDefault()
                    .path("navigation_bar")
                    .path("background_color").asText(),
                -1,
            ).toLong() shl 32,
        )

        // A null text is drawn as "". relatedHashtags goes to the renderer unchanged.
        val hashtag = firstHashtag.text ?: ""
        val relatedHashtags = firstHashtag.hashtags
        val hashtagColor = (composer.read(ContrastColorLocal.getLocal() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as ContrastColorResolver)
            .resolve(`TextFieldKeyInput$process$2$2`.IconCompatParcelizer(), ContrastModeColor.Foreground1, false)
        val hashtagFontSize = `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(
            (java.lang.Float.floatToIntBits(14.0f).toLong() and 0xffffffffL) or 0x100000000L,
        )
        // The hashtag style uses the contrast-resolved Foreground1 color and the same packed 14.0
        // size as the name.
        val hashtagStyle = `ComposerImpl$endRestartGroup$1$1`(
            hashtagColor, hashtagFontSize, null, null, null, null,
            null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262140,
        )
        // HashtagText receives the hashtag text, a modifier built with 4.0, the theme color, the
        // style, the hashtag list and a tap handler taking a tag and a position.
        HashtagText.render(
            hashtag,
            `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                0.0f, `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(4.0f), 0.0f, 0.0f, 13,
            ),
            backgroundColor,
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, hashtagStyle, relatedHashtags,
            { tag: String, position: Int ->
                val hashtagEntry = firstHashtag.hashtags.firstOrNull { it.tag == tag && it.position == position }
                // A tap is matched against the current hashtags by both tag and position, so two
                // occurrences of the same tag resolve to different entries. When nothing matches
                // or the entry has no scriptInfo, the tap does nothing.
                hashtagEntry?.scriptInfo?.let {
                    // Hashtag taps always use the fixed action "feed_hashtag" rather than an
                    // action taken from the item.
                    onItemClick!!("feed_hashtag", it)
                }
            },
            null, composer, 48,
            16777216, 589816,
        )

        // The box around the link preview is built with its own alignment, a measure policy
        // created with false and 6, and the same node sequence as the rows.
        val boxAlignment = `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.AudioAttributesCompatParcelizer()
        val boxModifier = `VectorConvertersKt$IntOffsetToVector$2`.write(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer)
        composer.read(733328855)
        val boxMeasurePolicy = `SpringEstimationKt$estimateOverDamped$fn$1`.AudioAttributesCompatParcelizer(boxAlignment, false, composer, 6)
        composer.read(-1323940314)
        val boxDensity = composer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
        val boxLayoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
        val boxViewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
        val boxNodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
        val boxContent = `MaterialThemeKt$MaterialTheme$1$1`.read(boxModifier)
        if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
            throw IllegalStateException("Invalid applier")
        }
        composer.initViewTreeOwners()
        if (composer.`MediaSessionCompat$QueueItem`()) {
            composer.write(boxNodeFactory)
        } else {
            composer.ResultReceiver()
        }
        composer.AudioAttributesCompatParcelizer()
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, boxMeasurePolicy, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, boxDensity, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, boxLayoutDirection, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, boxViewConfiguration, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
        composer.IconCompatParcelizer()
        boxContent.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(composer), composer, 0)
        composer.read(2058660585)
        composer.read(-2137368960)
        val previewUrl = firstHashtag.previewUrl
        // The preview is drawn only when previewUrl is non-null. The title, description and image
        // URL are passed as they are, even when null.
        if (previewUrl != null) {
            LinkPreview.render(
                previewUrl,
                firstHashtag.previewTitle,
                firstHashtag.previewDescription, firstHashtag.previewImageUrl, true, composer, 24576, 0,
            )
        }
        // These five calls close the groups opened inside the hashtag block. They run only when
        // that block ran, which keeps the open and close calls matched.
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi21Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
    }
    composer.AudioAttributesImplApi26Parcelizer()

    // Row of text links
    val linksModifier = `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
        `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f),
        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(0.0f),
    )
    // The links row takes its alignment from a different member than the header row, and its
    // measure policy is created with 48.
    val linksAlignment = `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$CustomActionResultReceiver`()
    composer.read(693286680)
    val linksMeasurePolicy = `VectorConvertersKt$DpToVector$2`.AudioAttributesCompatParcelizer(
        `MutatorMutex$mutate$2`.RemoteActionCompatParcelizer(),
        linksAlignment, composer, 48,
    )
    composer.read(-1323940314)
    val linksDensity = composer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
    val linksLayoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
    val linksViewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
    val linksNodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
    val linksContent = `MaterialThemeKt$MaterialTheme$1$1`.read(linksModifier)
    if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
        throw IllegalStateException("Invalid applier")
    }
    composer.initViewTreeOwners()
    if (composer.`MediaSessionCompat$QueueItem`()) {
        composer.write(linksNodeFactory)
    } else {
        composer.ResultReceiver()
    }
    composer.AudioAttributesCompatParcelizer()
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, linksMeasurePolicy, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, linksDensity, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, linksLayoutDirection, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, linksViewConfiguration, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
    composer.IconCompatParcelizer()
    linksContent.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(composer), composer, 0)
    composer.read(2058660585)
    composer.read(-678309503)
    composer.read(-769284747)
    // Every FeedLinkItem is drawn in item order. Each label is clickable and passes that link's
    // own action and scriptInfo to onItemClick.
    for (link in feed.items.filterIsInstance<FeedLinkItem>()) {
        val label = link.label
        // Each link gets a modifier with 8.0 in the third position of the offset call, wrapped in
        // a click modifier.
        val linkModifier = `AnimatedVisibilityKt$AnimatedVisibility$3`.read(
            `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                0.0f, 0.0f, `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f), 0.0f, 11,
            ),
            false, null, null, { onItemClick!!(link.getAction(), link.scriptInfo) }, 7,
        )
        // Link text uses the contrast-resolved Foreground2 color and is drawn with the packed 12.0
        // size.
        val linkColor = (composer.read(ContrastColorLocal.getLocal() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as ContrastColorResolver)
            .resolve(
                `TextFieldKeyInput$process$2$2`.write((4286414978L and 0xffffffffL) shl 32),
                ContrastModeColor.Foreground2,
                false,
            )
        val linkWeight = `Recomposer$readObserverOf$1`.IconCompatParcelizer()
        val linkStyle = `ComposerImpl$endRestartGroup$1$1`(
            linkColor, 0L, linkWeight, null, null,
            null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262138,
        )
        `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
            label, linkModifier, 0L,
            `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(
                (java.lang.Float.floatToIntBits(12.0f).toLong() and 0xffffffffL) or 0x100000000L,
            ),
            null, null, null, 0L, null, null, 0L, 0, false, 0, null, linkStyle, composer,
            3072, 0, 32756,
        )
    }
    // This run of closing calls ends the links row, the content column and the header row in
    // sequence. The mix of the two closing methods must stay in this order.
    composer.AudioAttributesImplApi26Parcelizer()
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
    composer.AudioAttributesImplApi26Parcelizer()
    composer.AudioAttributesImplApi26Parcelizer()
    composer.AudioAttributesImplApi21Parcelizer()
    composer.AudioAttributesImplApi26Parcelizer()
    composer.AudioAttributesImplApi26Parcelizer()

    // Row of cards, followed by the alert and thread links
    val cardSpacing = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)
    // As with the card offset above, the card row starts at 56 when nested and at 16 otherwise,
    // and ends at 16.
    val cardRowStart = if (nested) {
        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(56.0f)
    } else {
        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(16.0f)
    }
    val cardRowEnd = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(16.0f)
    val cardRowModifier = `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
        `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
        cardRowStart, cardSpacing, cardRowEnd, 0.0f, 8,
    )
    composer.read(693286680)
    val cardRowMeasurePolicy = `VectorConvertersKt$DpToVector$2`.AudioAttributesCompatParcelizer(
        `MutatorMutex$mutate$2`.RemoteActionCompatParcelizer(),
        `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.MediaDescriptionCompat(),
        composer, 0,
    )
    composer.read(-1323940314)
    val cardRowDensity = composer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
    val cardRowLayoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
    val cardRowViewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
    val cardRowNodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
    val cardRowContent = `MaterialThemeKt$MaterialTheme$1$1`.read(cardRowModifier)
    if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
        throw IllegalStateException("Invalid applier")
    }
    composer.initViewTreeOwners()
    if (composer.`MediaSessionCompat$QueueItem`()) {
        composer.write(cardRowNodeFactory)
    } else {
        composer.ResultReceiver()
    }
    composer.AudioAttributesCompatParcelizer()
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, cardRowMeasurePolicy, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, cardRowDensity, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, cardRowLayoutDirection, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
    `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, cardRowViewConfiguration, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
    composer.IconCompatParcelizer()
    cardRowContent.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(composer), composer, 0)
    composer.read(2058660585)
    composer.read(-678309503)
    val rowScope = `VectorConvertersKt$IntToVector$2`.read
    // All InitializeAnrDetector items are collected into a list before the loop because the loop
    // needs lastIndex to size the trailing gap.
    val initializeAnrDetectors = feed.items.filterIsInstance<InitializeAnrDetector>().toList()
    composer.read(-1463822058)

    // Each card is its own clickable row that calls onItemClick with that card's action and
    // scriptInfo. Inside the row, an optional icon is followed by the label.
    initializeAnrDetectors.forEachIndexed { index, initializeAnrDetector ->
        val cardAlignment = `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$CustomActionResultReceiver`()
        val clickModifier = `AnimatedVisibilityKt$AnimatedVisibility$3`.read(
            `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
            false, null, null,
            { onItemClick!!(initializeAnrDetector.getAction(), initializeAnrDetector.scriptInfo) }, 7,
        )
        // The click modifier is then adjusted according to the chosen IntrinsicSize value.
        val size = IntrinsicSize.Min
        val itemModifier = when (size) {
            IntrinsicSize.Min -> clickModifier.IconCompatParcelizer(`Transition$animateTo$2`.AudioAttributesCompatParcelizer)
            IntrinsicSize.Max -> clickModifier.IconCompatParcelizer(`Transition$totalDurationNanos$2`.AudioAttributesCompatParcelizer)
        }
        composer.read(693286680)
        val itemMeasurePolicy = `VectorConvertersKt$DpToVector$2`.AudioAttributesCompatParcelizer(
            `MutatorMutex$mutate$2`.RemoteActionCompatParcelizer(),
            cardAlignment, composer, 48,
        )
        composer.read(-1323940314)
        val itemDensity = composer.read(`SwipeableState$processNewAnchors$1`.read() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
        val itemLayoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as LayoutDirection
        val itemViewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
        val itemNodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
        val itemContentBlock = `MaterialThemeKt$MaterialTheme$1$1`.read(itemModifier)
        if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
            throw IllegalStateException("Invalid applier")
        }
        composer.initViewTreeOwners()
        if (composer.`MediaSessionCompat$QueueItem`()) {
            composer.write(itemNodeFactory)
        } else {
            composer.ResultReceiver()
        }
        composer.AudioAttributesCompatParcelizer()
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, itemMeasurePolicy, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, itemDensity, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, itemLayoutDirection, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, itemViewConfiguration, `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
        composer.IconCompatParcelizer()
        itemContentBlock.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(composer), composer, 0)
        composer.read(2058660585)
        composer.read(-678309503)
        // The icon is drawn only when the card has a non-null iconUrl. Without it, only the label
        // is drawn.
        val detectorIconUrl = initializeAnrDetector.iconUrl
        composer.read(-1609548521)
        if (detectorIconUrl != null) {
            val tint = IconTint.getDefault()
            // The URL is resolved with the same arguments used for the avatar URL.
            val resolvedIconUrl = UrlResolver.resolveDefault(detectorIconUrl, null, false, 6, null)
            composer.read(1998134191)
            val iconPainter = AudioAttributesImplApi21Parcelizer.write(resolvedIconUrl, composer)
            composer.AudioAttributesImplApi26Parcelizer()
            // The icon is drawn at 24 by 24 with IconTint.getDefault() as its tint.
            val iconModifier = `VectorConvertersKt$IntOffsetToVector$2`.read(
                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(24.0f),
                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(24.0f),
            )
            `ScrollableKt$pointerScrollable$1`.read(iconPainter, null, iconModifier, tint, composer, 3504, 0)
        }
        composer.AudioAttributesImplApi26Parcelizer()

        val label = initializeAnrDetector.label
        // No leading gap on the first card, no trailing gap on the last one
        val start = when (index) {
            0 -> `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(0.0f)
            else -> `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)
        }
        // With three cards, the start and end gaps are 0/8, 8/8 and 8/0. With a single card, index
        // 0 is also lastIndex, so both gaps are 0.
        val end = when (index) {
            initializeAnrDetectors.lastIndex -> `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(0.0f)
            else -> `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)
        }
        val labelModifier = `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
            `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
            start, 0.0f, end, 0.0f, 10,
        )
        val labelColor = (composer.read(ContrastColorLocal.getLocal() as `IntrinsicMeasureBlocks$VerticalMinHeight$1`) as ContrastColorResolver)
            .resolve(
                `TextFieldKeyInput$process$2$2`.write((4286414978L and 0xffffffffL) shl 32),
                ContrastModeColor.Foreground2,
                false,
            )
        // Card labels use weight 600, the packed 12.0 size and the contrast-resolved Foreground2
        // color.
        val labelWeight = `Recomposer$readObserverOf$1`(600)
        val labelFontSize = `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(
            (java.lang.Float.floatToIntBits(12.0f).toLong() and 0xffffffffL) or 0x100000000L,
        )
        `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
            label, labelModifier, 0L, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, null,
            `ComposerImpl$endRestartGroup$1$1`(
                labelColor, labelFontSize, labelWeight, null, null, null, null, 0L, null, null,
                null, 0L, null, null, null, null, 0L, null, 262136,
            ),
            composer, 0, 0, 32764,
        )
        // These five calls close the card's groups on every iteration, so each card leaves the
        // composer at the same depth as before the loop.
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi21Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
    }
    composer.AudioAttributesImplApi26Parcelizer()
    // This call runs after all cards are drawn and uses rowScope with 1.0 and true.
    AudioAttributesImplApi21Parcelizer.RemoteActionCompatParcelizer(
        rowScope.read(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer, 1.0f, true),
        composer, 0,
    )

    // Only the first UnregisterTrackingStrategies item is shown. Its label uses the theme
    // navigation_bar color, weight 600 and size 12.
    val alertTrackingStrategies = feed.items.filterIsInstance<UnregisterTrackingStrategies>().firstOrNull()
    composer.read(-1463820560)
    if (alertTrackingStrategies != null) {
        val alertLabel = alertTrackingStrategies.label
        val theme = ThemeHelper.getInstance()
        val alertColor = `TextFieldKeyInput$process$2$2`.write(
            theme.parseColor(
                theme.getTheme()
                    .getDefault()
                    .path("navigation_bar")
                    .path("background_color").asText(),
                -1,
            ).toLong() shl 32,
        )
        // The alert label's style is built from the same three values as the thread link below:
        // the theme color, weight 600 and the packed 12.0 size.
        val alertWeight = `Recomposer$readObserverOf$1`(600)
        val alertFontSize = `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(
            (java.lang.Float.floatToIntBits(12.0f).toLong() and 0xffffffffL) or 0x100000000L,
        )
        val alertStyle = `ComposerImpl$endRestartGroup$1$1`(
            alertColor, alertFontSize, alertWeight, null,
            null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262136,
        )
        `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
            alertLabel,
            `AnimatedVisibilityKt$AnimatedVisibility$3`.read(
                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                false, null, null,
                { onItemClick!!(alertTrackingStrategies.getAction(), alertTrackingStrategies.scriptInfo) }, 7,
            ),
            0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, null, alertStyle, composer, 0, 0, 32764,
        )
    }
    composer.AudioAttributesImplApi26Parcelizer()
    composer.read(-769281837)
    // threadLink is forced to false by bit 8 of defaults, and every recursive call passes false,
    // so only a top-level call can show this link.
    if (threadLink) {
        // The label is the translation of the key "feed.show_this_thread".
        val name = ResetOriginalExceptionHandler
            .getTranslator().translate("feed.show_this_thread")
        val theme = ThemeHelper.getInstance()
        val threadColor = `TextFieldKeyInput$process$2$2`.write(
            theme.parseColor(
                theme.getTheme()
                    .getDefault()
                    .path("navigation_bar")
                    .path("background_color").asText(),
                -1,
            ).toLong() shl 32,
        )
        val threadWeight = `Recomposer$readObserverOf$1`(600)
        val threadFontSize = `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(
            (java.lang.Float.floatToIntBits(12.0f).toLong() and 0xffffffffL) or 0x100000000L,
        )
        val threadStyle = `ComposerImpl$endRestartGroup$1$1`(
            threadColor, threadFontSize, threadWeight, null,
            null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262136,
        )
        // Tapping the link passes the feed's own action and threadInfo to onItemClick, and
        // threadInfo may be null.
        `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
            name,
            `AnimatedVisibilityKt$AnimatedVisibility$3`.read(
                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                false, null, null,
                { onItemClick!!(feed.getAction(), threadInfo) }, 7,
            ),
            0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, null, threadStyle, composer, 0, 0, 32764,
        )
    }
    composer.AudioAttributesImplApi26Parcelizer()
    composer.AudioAttributesImplApi26Parcelizer()
    composer.AudioAttributesImplApi26Parcelizer()
    composer.AudioAttributesImplApi21Parcelizer()
    composer.AudioAttributesImplApi26Parcelizer()
    composer.AudioAttributesImplApi26Parcelizer()

    // Sub-feeds are drawn after the parent's card closes, so each one appears below it rather than
    // inside it.
    val subFeeds = feed.items.filterIsInstance<RegisterTrackingStrategies>()

    subFeeds.forEach {
        // Each sub-feed is drawn as nested, with no thread link and no app info, reusing this
        // call's click handler and ignore list. changed keeps only its 0x70 bits and ORs in
        // 0x40188, so changed = 0x35 becomes 0x401B8. defaults = 24 sets bits 8 and 0x10.
        SamplingRateTaskContent(
            it, onItemClick, true, false, null, ignoreFeedTypeList, composer,
            (changed and 0x70) or 0x40188, 24,
        )
    }
    // This re-invocation lambda passes the same values as the one on the early return, with
    // changed or 1 and the original defaults.
    composer.`MediaBrowserCompat$CustomActionResultReceiver`()?.read { scopeComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, _: Int ->
        SamplingRateTaskContent(
            feed, onItemClick, nested, threadLink, threadInfo, ignoreFeedTypeList,
            scopeComposer, changed or 1, defaults,
        )
    }
}
