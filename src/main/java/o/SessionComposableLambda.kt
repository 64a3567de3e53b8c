/*
 * Folds argument-change flags into changed, then either calls clearPreLayoutSpanMappingCache.write
 * with the two arguments and a colour taken from Themer, or asks the composer to skip.
 */
package o

import com.prirero.android.helpers.Themer

/**
 * Content lambda: renders [clearPreLayoutSpanMappingCache] with the [Themer] colour
 * unless the composer can skip this group.
 */
object SessionComposableLambda : Function4<computeScrollOffsetWithSpanInfo, `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`, `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {
    override fun invoke(
        getAlpha: computeScrollOffsetWithSpanInfo,
        padding: `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`,
        composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
        changed: Int
    ) {
        @Suppress("NAME_SHADOWING") var changed = changed
        val padding = padding.IconCompatParcelizer

        // If bits 1–3 (mask 14) are clear, this sets 4 when
        // composer.AudioAttributesCompatParcelizer(getAlpha) returns true and 2 when it returns
        // false.
        changed = changed or if ((changed and 14) == 0)
            (if (composer.AudioAttributesCompatParcelizer(getAlpha)) 4 else 2) else 0

        // Does the same for padding in the bits masked by 112, setting 32 or 16.
        changed = changed or if ((changed and 112) == 0)
            (if (composer.RemoteActionCompatParcelizer(padding)) 32 else 16) else 0

        // Example: changed arrives as 128 and both checks above return false; 128|2|16 = 146, so
        // the call is skipped if the composer call also returns true.
        if ((changed and 731).toInt() != 146 || !composer.`MediaSessionCompat$ResultReceiverWrapper`()) {

            val tracer = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
            if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
                // tracing is active, but no trace event is recorded here
            }

            // Only the flags for the two argument slots are passed on. The Themer value is
            // converted to ULong and shifted into the upper 32 bits before it is wrapped.
            clearPreLayoutSpanMappingCache.write(
                getAlpha,
                padding,
                null,
                false,
                false,
                false,
                0L,
                `TextFieldKeyInput$process$2$2`.write(Themer.IconCompatParcelizer().toULong().shl(32)),
                null,
                0F,
                false,
                0F,
                composer,
                changed and 14 or (changed and 112),
                0,
                3964
            )


        } else {
            composer.PlaybackStateCompat()
        }
    }
}
