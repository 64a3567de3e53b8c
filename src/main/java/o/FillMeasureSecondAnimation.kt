package o

/**
 * Grows the second value to 1 over 225 ms with the secondary easing.
 */
internal class FillMeasureSecondAnimation(private val measure: FillModifierMeasure) {
    suspend fun animate() {
        measure.secondAnimatable.animateTo(1f, AnimationSupport.durationSpec(duration = 225, easing = Easings.secondary()))
    }
}
