/*
 * Raises the shared second value to 1 over 225 ms, starting fast and easing out.
 */
package o

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal class FillMeasureSecondAnimation(private val measure: FillModifierMeasure) {
    suspend fun animate() {
        measure.secondAnimatable.animateTo(1f, tween(durationMillis = 225, easing = FastOutSlowInEasing))
    }
}
