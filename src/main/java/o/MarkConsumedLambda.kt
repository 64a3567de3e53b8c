/*
 * Wraps SourceLoader.markConsumed as a suspend lambda that ignores its argument, and as an
 * invokable class.
 */
package o

import com.prirero.android.models.ds.SourceLoader

fun SourceLoader.markConsumedAction(): suspend (Any?) -> Unit = {
    markConsumed()
}

class MarkConsumedLambda(private val loader: SourceLoader) {
    suspend operator fun invoke() = loader.markConsumed()
}
