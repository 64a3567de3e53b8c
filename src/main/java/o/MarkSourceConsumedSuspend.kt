package o

import com.prirero.android.models.ds.SourceLoader

/**
 * Suspend version extracted from a lambda.
 * Wrapper for markConsumed()
 * */
class MarkSourceConsumedSuspend(private val loader: SourceLoader) {
    /**
     * The emitted value is ignored; every emission calls markConsumed again.
     */
    suspend operator fun invoke(value: Any?) {
        loader.markConsumed()
    }
}
