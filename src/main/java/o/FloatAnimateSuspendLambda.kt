/*
 * Suspend lambda: each invocation passes the stored targetAlpha to IconCompatParcelizer on
 * `$alpha`, ignoring the given scope.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class FloatAnimateSuspendLambda(
    private val targetAlpha: Float,
    private val `$alpha`: `RowKt$DefaultRowMeasurePolicy$1`<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) { `$alpha`.IconCompatParcelizer(targetAlpha) }
}
