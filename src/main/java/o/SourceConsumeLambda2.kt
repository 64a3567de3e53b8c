/*
 * Suspend function that ignores its argument and calls markConsumed on the loader.
 */
package o

import com.prirero.android.models.ds.SourceLoader

class SourceConsumeLambda2(private val sourceLoader: SourceLoader) : suspend (Any?) -> Unit
{

    override suspend fun invoke(value: Any?)
    {
        sourceLoader.markConsumed()
    }
}
