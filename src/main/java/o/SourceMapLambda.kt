/*
 * Emits the loader's data source converted into the requested type in a single value, using
 * convertValue on the factory's mapper instead of parsing text.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory

import kotlinx.coroutines.flow.FlowCollector

class SourceMapLambda<T>(
    private val source: SourceLoader,
    private val sourceClass: TypeReference<T>
) {

    suspend operator fun invoke(flowCollector: FlowCollector<T>): Unit {
        flowCollector.emit(ObjectMapperFactory.create().convertValue(source.dataSource.source, sourceClass))
    }
}
