package com.prirero.android.models.ds

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import common.DataEntry

/**
 * Reduces [DataEntry] flow to json [String] flow.
 */
class AttributeFlow(
    private val source: Flow<DataEntry?>
) : Flow<String> {

    /**
     * Collect values from source.
     */
    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        // Each collect call collects the source again, and nothing is cached between collectors.
        source.collect(
            AttributeStringCollector(collector)
        )
    }
}
