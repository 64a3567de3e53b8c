/*
 * Converts the loader's data source object into the requested type with a newly created mapper and
 * emits it once, without any request.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.flow

internal fun <T> sourceLoaderFlow(loader: SourceLoader, typer: TypeReference<T>) = flow<T> {
    val data = ObjectMapperFactory.create().convertValue(loader.dataSource.source, typer)
    emit(data)
}
