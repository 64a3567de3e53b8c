/*
 * Converts a source loader's raw data to a typed value and emits it to the collector.
 */
package app

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <reified T : Any> FlowCollector<T?>.emitSourceValue(
    source: SourceLoader,
    typeRef: TypeReference<T>
) {
    // Reshapes the in-memory data through Jackson without a JSON text round trip.
    val value = ObjectMapperFactory.write().convertValue(source.dataSource.source, typeRef)
    emit(value)
}
