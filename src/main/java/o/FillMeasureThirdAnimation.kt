/*
 * Raises the shared third value to 1 over 225 ms, linearly, matching the second's length.
 */
package o

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal class FillMeasureThirdAnimation(private val measure: FillModifierMeasure) {
    suspend fun animate() {
        measure.thirdAnimatable.animateTo(1f, tween(durationMillis = 225, easing = LinearEasing))
    }
}
