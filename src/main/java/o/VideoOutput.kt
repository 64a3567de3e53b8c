/*
 * Starts an animation for a packed color inside a pair of composer groups. It picks the spec and
 * listener from a defaults mask, keeps a color converter remembered per color space, and hands the
 * boxed color to a generic value animator. The remembered converter lives in the composer's slot
 * between calls, so the start and end group calls must stay paired and in this order.
 */
package o

class VideoOutput {
    object SourceState {
        /**
         * Created once and shared by every call that omits a spec.
         */
        private val defaultSpec: SpringMotionSpec<ColorValue> = SpecFactory.springSpec(0.0f, 0.0f, null, 7)

        @JvmStatic
        fun animateColor(
            color: Long,
            spec: MotionSpec<ColorValue>?,
            listener: ((ColorValue) -> Unit)?,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ): ValueState<ColorValue> {
            composer.startGroup(-309953786)
            // Bits 2 and 4 of the defaults mask mark the omitted spec and listener.
            val resolvedSpec = if ((defaults and 2) != 0) defaultSpec else spec
            val resolvedListener = if ((defaults and 4) != 0) null else listener
            val colorSpace = ColorValue.colorSpaceOf(color)
            composer.startGroup(-3686930)
            val colorSpaceChanged = composer.changed(colorSpace)
            var converter = composer.rememberedValue()
            // The converter is rebuilt only when the color space changes.
            if (!colorSpaceChanged) {
                // A new slot holds the empty marker, so the first call builds a converter even
                // though the color space has not changed.
                if (converter === GroupComposer.Companion.empty()) {
                    converter = ColorConverters.converterFactory(ColorValue.Companion)
                        .invoke(ColorValue.colorSpaceOf(color))
                    composer.updateRememberedValue(converter)
                }
            } else {
                converter = ColorConverters.converterFactory(ColorValue.Companion)
                    .invoke(ColorValue.colorSpaceOf(color))
                composer.updateRememberedValue(converter)
            }
            composer.endGroup()
            // Change bits pass through: bits in 0xe stay in place and the others shift left by 6
            // into 0xe000, so changed = 0x100 becomes 0x4000.
            val state = InvalidConfigException.animateValue(
                ColorValue.box(color),
                converter as ValueConverter,
                resolvedSpec,
                null,
                resolvedListener,
                composer,
                (changed and 0xe) or 0x240 or (0xe000 and (changed shl 6)),
                8
            )
            composer.endGroup()
            return state
        }
    }
}
