package o

import core.EventRepository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import o.JsonDecodingFlow as DecodeFlow

/**
 * A lambda that loads a flow for the current event and emits its first decoded value or null.
 */
public class LoadEventFlowLambda(
    private val repository: EventRepository,
    private val key: String,
) {
    public suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Without an event the lookup runs with an empty id.
        val event = repository.event
        val eid = if (event != null) event.appEIDPID else ""

        // flowOn runs loading and decoding on repository.dispatcher. firstOrNull stops after the
        // first decoded value, so exactly one value is emitted, or null if the flow ends empty.
        // distinctUntilChanged drops repeated consecutive strings first.
        collector.emit(
            AttributeStringFlow(repository.db.prireRoDao().observeResponse(key, 0, eid))
                .distinctUntilChanged()
                .let(::ReadFlow)
                .let { DecodeFlow(it, EventTypeReference()) }
                .flowOn(repository.dispatcher)
                .firstOrNull(),
        )
    }
}
