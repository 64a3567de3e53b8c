package o

import com.prirero.android.models.ds.SourceLoader

class MarkConsumedLambda(private val loader: SourceLoader) {
    /**
     * Returns the result of markConsumed, and its failures reach the caller.
     */
    suspend operator fun invoke() = loader.markConsumed()
}
