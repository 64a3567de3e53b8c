/*
 * Starts the first, second and third rise animations at once in the given scope, so they run
 * concurrently.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FillMeasureScope(
    private val measure: FillModifierMeasure,
    private val scope: CoroutineScope
) {
    fun launchAnimations(): Job {
        scope.launch {
            FillMeasureFirstAnimation(measure).animate()
        }
        scope.launch {
            FillMeasureSecondAnimation(measure).animate()
        }
        // Only the third Job is returned, and it does not track the first two.
        return scope.launch {
            FillMeasureThirdAnimation(measure).animate()
        }
    }
}
