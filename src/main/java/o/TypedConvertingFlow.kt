/*
 * Flow that converts each upstream element into the reference's type before handing it to the
 * collector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TypedConvertingFlow(
    private val flow: Flow<Any>,
    private val reference: TypeReference<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call wraps the collector anew, so conversion happens lazily, element by
        // element.
        flow.collect(
            TypedConvertingCollector(
                collector = collector,
                reference = reference
            )
        )
    }
}
