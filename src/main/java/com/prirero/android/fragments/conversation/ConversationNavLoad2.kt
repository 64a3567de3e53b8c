/*
 * Converts the loader's in-memory source into the requested type with a mapper from the factory
 * and emits it once, without any network or cache access.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

class ConversationNavLoad2(private val loader: SourceLoader, private val reference: TypeReference<*>) {
    suspend fun load(collector: FlowCollector<Any?>) {
        with(ObjectMapperFactory.write()) {
            convertValue(loader.dataSource.source, reference)
        }.also { collector.emit(it) }
    }
}
