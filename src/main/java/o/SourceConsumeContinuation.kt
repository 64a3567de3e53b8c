/*
 * Suspending callback that ignores its argument and marks the given loader consumed each time it
 * runs.
 */
package o

import com.prirero.android.models.ds.SourceLoader

class SourceConsumeContinuation(private val loader: SourceLoader) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        loader.markConsumed()
    }
}
