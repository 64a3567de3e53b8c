/*
 * Converts the loader's data source into the type named by the Jackson type reference and emits
 * the result into the collector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitConvertedSource(loader: SourceLoader, reference: TypeReference<*>) {
    emit(ObjectMapperFactory.write().convertValue(loader.dataSource.source, reference))
}
