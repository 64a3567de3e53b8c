/*
 * Renders one row of a lazy speaker list. For the name at the given index it builds a 76dp
 * initials avatar and lays the avatar out next to the name text, inside a row node it creates
 * itself. invoke first folds the change state of the scope and the index into a dirty mask and can
 * skip the whole item. It then builds a second mask for the name. The avatar and its size modifier
 * sit in remembered slots, so they are built only when a slot is still empty.
 */
package com.prirero.android.offline.sessiondetails

import android.content.res.Resources
import androidx.compose.ui.unit.LayoutDirection
import androidx.preference.PreferenceGroup
import kotlin.Unit
import kotlin.jvm.internal.Intrinsics
import o.`AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`
import o.AudioAttributesImplApi21Parcelizer
import o.`ColorVectorConverterKt$ColorToVector$1$2`
import o.`ComposableSingletons$BasicTextFieldKt$lambda_2$1`
import o.`CoreTextFieldKt$CoreTextField$2`
import o.`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`
import o.`DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
import o.InitialsAvatar
import o.`IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`
import o.`LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`
import o.`MaterialThemeKt$MaterialTheme$1$1`
import o.`MutatorMutex$mutate$2`
import o.`ScaffoldKt$Scaffold$1`
import o.`ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`
import o.`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`
import o.`SuspendAnimationKt$animate$4`
import o.`SwipeableState$processNewAnchors$1`
import o.`TextController$measurePolicy$1$measure$2`
import o.`TextFieldImplKt$CommonDecorationBox$3$1$1`
import o.`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1`
import o.`VectorConvertersKt$DpOffsetToVector$1`
import o.`VectorConvertersKt$IntOffsetToVector$2`

/**
 * items is the same list whose size sets the lazy list's count, and textColor goes to the name
 * text unchanged.
 */
class SessionDetailsSpeakerItemContent(private val items: List<String>, private val textColor: Long) : Function4<PreferenceGroup.read, Int, `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {
  override fun invoke(scope: PreferenceGroup.read, index: Int, composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, changed: Int) {
    var dirty: Int = changed
    // The low bits (0xe) hold the scope's change state. When the caller left them at zero, the
    // composer is asked directly: 4 means changed and 2 means unchanged.
    if ((changed and 0xe) == 0) {
      dirty = (if (composer.AudioAttributesCompatParcelizer(scope)) 4 else 2) or changed
    }
    // Bits 0x70 hold the index state: 32 if the composer sees a new index, 16 if not.
    if ((changed and 0x70) == 0) {
      dirty = dirty or if (composer.write(index)) 32 else 16
    }
    // The body is skipped only when the masked bits equal 146 exactly and the composer check
    // passes. An index reported as changed sets 32 instead of 16, so bit 16 is missing, the mask
    // cannot reach 146, and the body runs.
    if ((dirty and 0x2db) == 146 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
      composer.PlaybackStateCompat()
    }
    else {
      val tracer = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
      if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
        Intrinsics.checkNotNullParameter("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)", "")
      }
      // Throws if index is past the end. The section sizes the list from this same list, which
      // keeps the index in range.
      val name = items.get(index)
      // Keeps only the scope bits of dirty, then records whether the composer sees this name as
      // changed (32) or unchanged (16). The text call below reads that state back.
      var itemDirty = dirty and 0xe
      if ((itemDirty and 0x70) == 0) {
        itemDirty = itemDirty or if (!composer.AudioAttributesCompatParcelizer(name)) 16 else 32
      }
      if ((itemDirty and 0x2d1) == 144 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
        composer.PlaybackStateCompat()
      }
      else {
        // The 76dp avatar bitmap is built once per item and remembered
        composer.read(-492369756)
        // Reading the slot returns the empty sentinel on first composition. Only then is the
        // avatar built.
        var image = composer.ParcelableVolumeInfo()
        if (image === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()) {
          // The color comes from name.hashCode(), so equal names always get the same avatar color.
          val avatar = InitialsAvatar.drawable(InitialsAvatar.textFor(name), InitialsAvatar.colorFor(name.hashCode()))
          // 76dp is turned into pixels with the system density, giving a square bitmap. At density
          // 2.75, for example, 76 × 2.75 = 209 px per side.
          val bitmap = AudioAttributesImplApi21Parcelizer.AudioAttributesCompatParcelizer(avatar,
              (Resources.getSystem().displayMetrics.density * 76.0f).toInt(),
              (Resources.getSystem().displayMetrics.density * 76.0f).toInt(), null, 4)
          image = `TextController$measurePolicy$1$measure$2`(bitmap)
          // Storing the result fills the slot, so later compositions reuse this image instead of
          // rebuilding the bitmap.
          composer.read(image)
        }
        // Closes the group opened by the keyed read before the slot lookup.
        composer.AudioAttributesImplApi26Parcelizer()
        val avatarImage = image as `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1`
        // Same remember pattern for the avatar's 76dp size modifier, so it is created once per
        // item.
        composer.read(-492369756)
        var cachedModifier = composer.ParcelableVolumeInfo()
        if (cachedModifier === `IntrinsicMeasureBlocks$VerticalMaxHeight$1`.read.RemoteActionCompatParcelizer()) {
          cachedModifier = `VectorConvertersKt$IntOffsetToVector$2`.read(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
              `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(76.0f))
          composer.read(cachedModifier)
        }
        composer.AudioAttributesImplApi26Parcelizer()
        val imageModifier = cachedModifier as `CoreTextFieldKt$CoreTextField$2`
        // The row modifier carries a 12dp value in one padding position. The name's text modifier
        // below puts 12dp in a different position.
        val rowModifier = `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
            0.0f, 0.0f, `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(12.0f), 0.0f, 11)
        val verticalAlignment = `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$ItemReceiver`()
        composer.read(-483455358)
        val measurePolicy = `SuspendAnimationKt$animate$4`.AudioAttributesCompatParcelizer(`MutatorMutex$mutate$2`.`MediaBrowserCompat$CustomActionResultReceiver`(),
            verticalAlignment, composer, 48)
        composer.read(-1323940314)
        // Density, layout direction and view configuration are read from the composer. They are
        // written onto the new node a few lines down.
        val density = composer.read(`SwipeableState$processNewAnchors$1`.read()) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
        val direction = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer()) as LayoutDirection
        val viewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat()) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
        val nodeFactory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
        val materializer = `MaterialThemeKt$MaterialTheme$1$1`.read(rowModifier)
        // Node creation goes ahead only with the expected applier type; any other type throws.
        if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
          throw IllegalStateException("Invalid applier")
        }
        composer.initViewTreeOwners()
        // When the composer is inserting, a node is created from nodeFactory. Otherwise the node
        // already in place is reused.
        if (composer.`MediaSessionCompat$QueueItem`()) {
          composer.write(nodeFactory)
        }
        else {
          composer.ResultReceiver()
        }
        composer.AudioAttributesCompatParcelizer()
        // Sets measure policy, density, direction and view configuration on the row node, each
        // through its own setter.
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, measurePolicy,
            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, density,
            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, direction,
            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, viewConfiguration,
            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
        composer.IconCompatParcelizer()
        // Applies rowModifier to the node before the children are emitted.
        materializer.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(composer), composer, 0)
        composer.read(2058660585)
        composer.read(-1163856341)
        // Draws the remembered avatar with an empty description and the remembered size modifier.
        `ColorVectorConverterKt$ColorToVector$1$2`.AudioAttributesCompatParcelizer(avatarImage, "", imageModifier, composer, 440)
        // 14.sp packed as a TextUnit
        `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(name,
            `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                0.0f, `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(12.0f), 0.0f, 0.0f, 13),
            textColor,
            `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(0x100000000L or (14.0f.toBits().toLong() and 0xffffffffL)),
            null, null, null, 0L, null, null, 0L, 0, false, 0,
            null, null, composer, ((itemDirty shr 3) and 0xe) or 0xc30, 0, 65520)
        // Each of these calls closes one keyed composer.read(Int) or the node opened above,
        // innermost first. Dropping one leaves opens and closes unequal.
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi21Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
      }
    }
  }
}
