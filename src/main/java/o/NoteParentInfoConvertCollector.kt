package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteParentInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts the values of the upstream flow to data objects of [NoteParentInfo].
 *
 */
class NoteParentInfoConvertCollector(
    private val collector: FlowCollector<NoteParentInfo>,
    private val reference: TypeReference<NoteParentInfo>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values arrive untyped; an incompatible shape makes convertValue throw, ending the
        // collection.
        val convertValue = ApiClient.objectMapper.convertValue(value, reference)
        collector.emit(convertValue)
    }
}
