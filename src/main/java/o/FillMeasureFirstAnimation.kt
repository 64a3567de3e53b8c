package o

/**
 * Grows the first value to 1 over 75 ms, the shortest of the three.
 */
internal class FillMeasureFirstAnimation(private val measure: FillModifierMeasure) {
    suspend fun animate() {
        measure.firstAnimatable.animateTo(1f, AnimationSupport.durationSpec(duration = 75, easing = Easings.primary()))
    }
}
