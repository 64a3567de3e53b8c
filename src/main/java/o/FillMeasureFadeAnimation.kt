package o

/**
 * Takes the first value back to 0 over 150 ms.
 */
internal class FillMeasureFadeAnimation(private val measure: FillModifierMeasure) {
    suspend fun animate() {
        measure.firstAnimatable.animateTo(0f, AnimationSupport.durationSpec(duration = 150, easing = Easings.primary()))
    }
}
