/*
 * Holds three animated values and the state flags for one fill effect, and orders its phases. The
 * animation classes each drive one of these values. measure() runs the rises, sets animationsDone,
 * suspends until some caller completes done, and then fades.
 */
package o

import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset as FloatBits
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope

class FillModifierMeasure(
    var floatBits: FloatBits,
    val size: Float,
    val expanded: Boolean
) {
    /**
     * All three start at 0, and a threshold of 0.01 lets each settle once it is that close to its
     * target.
     */
    val firstAnimatable = Animatable(0f, Float.VectorConverter, 0.01f)
    val secondAnimatable = Animatable(0f, Float.VectorConverter, 0.01f)
    val thirdAnimatable = Animatable(0f, Float.VectorConverter, 0.01f)
    val done = CompletableDeferred<Unit>()
    val animationsDone = mutableStateOf(false)
    val fadeDone = mutableStateOf(false)
    var previousScale: Float? = null
    var previousAlpha: Float? = null
    var cachedBits: FloatBits? = null

    /**
     * Runs the three animations together, marks them finished, waits for [done]
     * and then animates the first value back to 0.
     */
    suspend fun measure() {
        // coroutineScope waits for every child, so this returns after the longest tween, about 225
        // ms.
        coroutineScope {
            FillMeasureScope(this@FillModifierMeasure, this).launchAnimations()
        }

        animationsDone.value = true
        done.await()

        coroutineScope {
            FillMeasureFadeScope(this@FillModifierMeasure, this).launchFade()
        }
    }
}
