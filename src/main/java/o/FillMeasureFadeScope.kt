/*
 * Starts the fade-out animation as a child of the given scope and returns its Job.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FillMeasureFadeScope(
    private val measure: FillModifierMeasure,
    private val scope: CoroutineScope
) {
    fun launchFade(): Job {
        return scope.launch {
            FillMeasureFadeAnimation(measure).animate()
        }
    }
}
