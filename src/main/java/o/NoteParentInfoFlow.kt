/*
 * Flow that converts each upstream value to a NoteParentInfo with the shared object mapper's
 * convertValue and the given type reference. It emits the results in upstream order.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteParentInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pipe data from [flow] to [NoteParentInfoConvertCollector],
 */
class NoteParentInfoFlow(
    private val flow: Flow<Any?>,
    private val reference: TypeReference<NoteParentInfo>
) : Flow<NoteParentInfo> {

    override suspend fun collect(collector: FlowCollector<NoteParentInfo>) {
        flow.collect(NoteParentInfoConvertCollector(collector, reference))
    }
}
