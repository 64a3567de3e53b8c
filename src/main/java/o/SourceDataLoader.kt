/*
 * Converts the source loader's raw data-source value into the requested type with the shared
 * mapper and emits the result once.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.loadSourceData(
    source: SourceLoader,
    typeToken: TypeReference<*>
) {
    val obj = ObjectMapperFactory.objectMapper().convertValue(source.dataSource.source, typeToken)
    emit(obj)
}
