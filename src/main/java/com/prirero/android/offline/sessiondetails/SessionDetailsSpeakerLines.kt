/*
 * Draws one text label per speaker, in list order. Each label gets 13sp text and a text color and
 * background color parsed through ThemeHelper. Its modifier wraps a 4dp value, then the background
 * color with a 14dp value, then an 8dp value. When the composer reports no change, nothing is
 * drawn again.
 */
package com.prirero.android.offline.sessiondetails

import com.prirero.android.helpers.ThemeHelper
import kotlin.Unit
import kotlin.jvm.internal.Intrinsics
import o.`AnimatedEnterExitMeasurePolicy$minIntrinsicHeight$1`
import o.`AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`
import o.`CoreTextFieldKt$CoreTextField$2`
import o.`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`
import o.`FocusableKt$focusableInNonTouchMode$2$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`
import o.SessionDetailsModel
import o.`ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`
import o.`TextFieldKeyInput$process$2$2`
import o.`VectorConvertersKt$DpOffsetToVector$1`

internal class SessionDetailsSpeakerLines(
    private val speakers: List<SessionDetailsModel.Label>
) : Function2<`IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {
    override fun invoke(composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, changed: Int) {
        // (changed and 0xb) == 2 means the caller reported nothing changed. Together with the
        // composer check, this skips redrawing every label.
        if ((changed and 0xb) == 2 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
          composer.PlaybackStateCompat()
        }
        else {
          val tracer = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
          if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
            Intrinsics.checkNotNullParameter("com.prirero.android.offline.sessiondetails.SessionDetailsFragment.SessionDetailsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionDetailsFragment.kt:160)", "")
          }
          // map is used only to emit one Text per label, and its result list is discarded. An
          // empty list draws nothing.
          speakers.map { speaker ->
            val text = speaker.text
            // 13.sp packed as a TextUnit
            val fontSize = `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(0x100000000L or (13.0f.toBits().toLong() and 0xffffffffL))
            // Colors fall back to opaque black
            val textColor = `TextFieldKeyInput$process$2$2`.write(ThemeHelper.getInstance().parseColor(speaker.textColor, -16777216).toLong() shl 32)
            // Each parsed ARGB int is widened to Long and shifted left 32 bits, which puts the
            // color in the high half. For example, -16777216 (0xFF000000) becomes
            // 0xFF00000000000000. The 3072 flags go to the text call unchanged.
            `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(text,
                `VectorConvertersKt$DpOffsetToVector$1`.IconCompatParcelizer(`AnimatedEnterExitMeasurePolicy$minIntrinsicHeight$1`.IconCompatParcelizer(`VectorConvertersKt$DpOffsetToVector$1`.IconCompatParcelizer(`CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                    `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(4.0f)),
                    `TextFieldKeyInput$process$2$2`.write(ThemeHelper.getInstance().parseColor(speaker.backgroundColor, -16777216).toLong() shl 32),
                    `FocusableKt$focusableInNonTouchMode$2$1`.read(`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(14.0f))),
                    `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f)), textColor, fontSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3072, 0, 65520)
          }
        }
      }
}
