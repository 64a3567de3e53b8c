/*
 * Animates the shared first value of a FillModifierMeasure back to 0 over 150 ms, linearly.
 */
package o

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal class FillMeasureFadeAnimation(private val measure: FillModifierMeasure) {
    suspend fun animate() {
        measure.firstAnimatable.animateTo(0f, tween(durationMillis = 150, easing = LinearEasing))
    }
}
