package o

/**
 * Grows the third value to 1 over 225 ms with the primary easing.
 */
internal class FillMeasureThirdAnimation(private val measure: FillModifierMeasure) {
    suspend fun animate() {
        measure.thirdAnimatable.animateTo(1f, AnimationSupport.durationSpec(duration = 225, easing = Easings.primary()))
    }
}
