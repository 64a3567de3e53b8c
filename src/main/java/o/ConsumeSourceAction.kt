/*
 * Suspends while asking the given loader to mark its source consumed.
 */
package o

import com.prirero.android.models.ds.SourceLoader

suspend fun consumeSourceAction(loader: SourceLoader) {
    loader.markConsumed()
}
