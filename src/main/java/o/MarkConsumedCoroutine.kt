package o

import com.prirero.android.models.ds.SourceLoader

/**
 * Marks the given source as consumed.
 */
internal suspend fun markConsumed(source: SourceLoader) {
  // Runs in the caller's context; no dispatcher switch happens here.
  source.markConsumed()
}
