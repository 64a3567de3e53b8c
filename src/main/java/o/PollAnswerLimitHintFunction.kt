package o

import kotlin.jvm.internal.Intrinsics

class PollAnswerLimitHintFunction(
    private val resource: ResourceLookup,
    private val scope: ActionScope,
    private val dropped: ActionDropped
) : Function3<SyncState, `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {

    override fun invoke(
        syncState: SyncState,
        composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
        composerChanged: Int
    ) {
        val tracer = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
        if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
            Intrinsics.checkNotNullParameter(
                "com.prirero.android.ui.livestream.compose.composables.showPoll.<anonymous>.<anonymous>.<anonymous> (Polling.kt:286)",
                ""
            )
        }
        val modifier =
            `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`
        val textModifier = `VectorConvertersKt$IntOffsetToVector$2`.write(modifier)
        val fontSize = `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(
            0x100000000L or (14.0f.toBits().toLong() and 0xffffffffL)
        )
        val hint = resource.getString("live-stream.polling.answer_limit_hint")
            .replace("{0}", scope.answerLimit.toString())
        val builder = `RippleAnimation$fadeIn$2$1`.read(0.toByte())
        builder.write.append(hint)
        val limitText = scope.answerLimit.toString()
        // The limit number inside the hint is shown in bold.
        val highlightStart = hint.indexOf(limitText).takeIf { it >= 0 && it + limitText.length <= hint.length }
        if (highlightStart != null) {
            val bold = `Recomposer$readObserverOf$1`.IconCompatParcelizer()
            val style = `ComposerImpl$apply$operation$1`(
                0L, 0L, bold, null, null, null, null,
                0L, null, null, null, 0L, null, null, 16379
            )
            val highlightEnd = limitText.length + highlightStart
            builder.AudioAttributesCompatParcelizer.add(
                `RippleAnimation$fadeIn$2$1`.read.AudioAttributesCompatParcelizer(
                    style, highlightStart, highlightEnd, null, 8
                )
            )
        }
        `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(
            builder.IconCompatParcelizer(),
            textModifier, dropped.colors[0].color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
            null, null, null, composer,
            3120, 0, 131056
        )

        AudioAttributesImplApi21Parcelizer.RemoteActionCompatParcelizer(
            `VectorConvertersKt$IntOffsetToVector$2`.read(
                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer as `CoreTextFieldKt$CoreTextField$2`,
                `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(16.0f)
            ),
            composer,
            6
        )
    }
}
