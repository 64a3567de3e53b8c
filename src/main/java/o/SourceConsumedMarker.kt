package o

import com.prirero.android.models.ds.SourceLoader

/**
 * Marks the loader as consumed for each emitted value.
 */
class SourceConsumedMarker(private val ex: SourceLoader) {
    /**
     * The emitted value is ignored; only the side effect on the loader matters.
     */
    suspend fun invoke(res: List<Map<String, Any?>>?) {
        ex.markConsumed()
    }
}
