package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that forwards only the `false` values of its upstream flow.
 *
 * @param upstream values are collected from this flow
 */
class FilteringFlow(
    private val upstream: Flow<Boolean>,
): Flow<Boolean> {
    /**
     * Each collect call starts a separate upstream collection, wrapped in its own filtering
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) { upstream.collect(FilteringCollector<Boolean>(collector)) }
}
