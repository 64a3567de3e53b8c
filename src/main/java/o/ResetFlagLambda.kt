/*
 * Callback that sets the screen state's flag to false each time it is invoked.
 */
package o

import kotlin.jvm.internal.Lambda

internal class ResetFlagLambda(
    private val holder: QuestionsScreenState
): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        holder.flag.setValue(false)
    }
}
