/*
 * Delegates to the source loader to mark it consumed.
 */
package o

import com.prirero.android.models.ds.SourceLoader

private suspend fun markSourceConsumed(source: SourceLoader) {
    source.markConsumed()
}
