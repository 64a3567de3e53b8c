package o

import com.prirero.android.models.ds.SourceLoader

/**
 * A lambda that marks a source loader as consumed.
 */
public class MarkConsumedLambda(private val loader: SourceLoader) {
    /**
     * Suspends until markConsumed returns and has no other effect.
     */
    public suspend operator fun invoke() {
        loader.markConsumed()
    }
}
