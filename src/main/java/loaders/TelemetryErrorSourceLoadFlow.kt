/*
 * Turns a source loader's in-memory data into a cold flow that emits one value of type T each time
 * it is collected.
 */
package loaders

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class TelemetryErrorSourceLoadFlow<T>(private val loader: SourceLoader, private val reference: TypeReference<T>) {
    fun load(): Flow<T> = flow {
        // convertValue reshapes the already-loaded source with the shared mapper instead of
        // parsing text, and a shape mismatch throws to the collector.
        emit(ObjectMapperFactory.objectMapper().convertValue(loader.dataSource.source, reference))
    }
}
