/*
 * Raises the shared first value of a FillModifierMeasure to 1 over 75 ms, linearly.
 */
package o

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal class FillMeasureFirstAnimation(private val measure: FillModifierMeasure) {
    suspend fun animate() {
        measure.firstAnimatable.animateTo(1f, tween(durationMillis = 75, easing = LinearEasing))
    }
}
