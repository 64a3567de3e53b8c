package com.prirero.android.homefeed

import android.content.Context
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.preference.PreferenceGroup
import coil.memory.MemoryCache
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.BlocksListNavDoc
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

/**
 * The Compose based Home Feed screen
 */
class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

  companion object {
    private var decodeSeed = 0
    private var decodeBytes: ByteArray? = null
    private var decodeShorts: ShortArray? = null

    @JvmField
    var itemReceiverIndex = 0

    @JvmField
    var resultReceiverIndex = 0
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
}
