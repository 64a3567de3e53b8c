package com.prirero.android.modules.feed

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.utils.ObjectMapperFactory as JsonMapping
import kotlinx.coroutines.flow.FlowCollector

internal class ConvertingFlowCollector<T: Any>(private val collector: FlowCollector<Any?>, private val typeRef: TypeReference<*>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(JsonMapping.mapper().convertValue(value, typeRef))
    }

}
