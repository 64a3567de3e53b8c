/*
 * Converts the loader's dataSource.source into a NoteDocument with the mapper from
 * ObjectMapperFactory and the given type reference. It emits exactly one value per invocation, and
 * a failed conversion is thrown to the collector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.notes.model.NoteDocument
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

class SourceConvertFlowLambda(
    private val sourceLoader: SourceLoader,
    private val sourceReference: TypeReference<NoteDocument>
) : suspend (FlowCollector<NoteDocument>) -> Unit
{

    override suspend fun invoke(collector: FlowCollector<NoteDocument>)
    {
        collector.emit(ObjectMapperFactory.getMapper().convertValue(sourceLoader.dataSource.source, sourceReference))
    }
}
