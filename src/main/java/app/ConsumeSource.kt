/*
 * Marks the given source loader as consumed, suspending until done.
 */
package app

import com.prirero.android.models.ds.SourceLoader

suspend fun consumeSource(ds: SourceLoader) {
    ds.markConsumed()
}
