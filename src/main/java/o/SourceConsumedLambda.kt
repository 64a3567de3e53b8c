/*
 * Marks the loader's source consumed on each call and ignores the value passed in.
 */
package o

import com.prirero.android.models.ds.SourceLoader

class SourceConsumedLambda(
    private val source: SourceLoader
) {

    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") value: Any?): Unit {
        source.markConsumed()
    }
}
