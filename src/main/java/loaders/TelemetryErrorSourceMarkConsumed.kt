/*
 * Exposes the loader's markConsumed step as a suspend function object that callers can invoke
 * directly.
 */
package loaders

import com.prirero.android.models.ds.SourceLoader

internal class TelemetryErrorSourceMarkConsumed(private val loader: SourceLoader) {
    suspend operator fun invoke() {
        loader.markConsumed()
    }
}
