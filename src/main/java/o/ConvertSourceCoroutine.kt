package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory

import kotlinx.coroutines.flow.FlowCollector

/** Emits the loader's data source converted to [type]. */
internal suspend fun FlowCollector<Any?>.ConvertSource(source: SourceLoader, type: TypeReference<Any?>) = emit(ObjectMapperFactory.getObjectMapper().convertValue<Any?>(source.dataSource.source, type))
