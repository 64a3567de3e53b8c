package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that passes the values of an upstream flow to a collector through a [ReadFlowCollector].
 */
public class ReadFlow(private val upstream: Flow<String>) : Flow<String> {

    /**
     * Every collection starts a fresh upstream collection, wrapping the given collector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadFlowCollector(collector))
    }
}
