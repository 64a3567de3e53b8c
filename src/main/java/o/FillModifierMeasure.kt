package o

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope

class FillModifierMeasure(
    var floatBits: FloatBits,
    val size: Float,
    val expanded: Boolean
) {
    val firstAnimatable = AnimatedValue(0f, Converters.converterOf(Float.Companion), 0.01f)
    val secondAnimatable = AnimatedValue(0f, Converters.converterOf(Float.Companion), 0.01f)
    val thirdAnimatable = AnimatedValue(0f, Converters.converterOf(Float.Companion), 0.01f)
    val done = CompletableDeferred<Unit>()
    val animationsDone = AnimationSupport.stateOf(false, null)
    val fadeDone = AnimationSupport.stateOf(false, null)
    var previousScale: Float? = null
    var previousAlpha: Float? = null
    var cachedBits: FloatBits? = null

    /**
     * Runs the three animations together, marks them finished, waits for [done]
     * and then animates the first value back to 0.
     */
    suspend fun measure() {
        // coroutineScope resumes only after all three launched animations finish, not just the
        // returned job.
        coroutineScope {
            FillMeasureScope(this@FillModifierMeasure, this).launchAnimations()
        }

        // Set only after all three values reach 1.
        animationsDone.setValue(true)
        // Suspends until something else completes done; the fade never starts before that.
        done.await()

        coroutineScope {
            FillMeasureFadeScope(this@FillModifierMeasure, this).launchFade()
        }
    }
}
