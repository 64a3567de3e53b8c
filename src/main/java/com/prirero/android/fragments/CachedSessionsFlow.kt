/*
 * Sends a POST for the key through the loader, then reads back the stored response matched by key,
 * body hash and event id. With caching on and a non-null request result, it observes that row,
 * drops consecutive duplicates and emits each parsed value on the loader's dispatcher; otherwise
 * it parses and emits the stored row once.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import core.EventRepository as DataLoader

internal fun <T : Any> cachedSessionsFlow(
    useCache: Boolean,
    mapper: DataLoader,
    key: String,
    body: Map<String, Any>,
    typer: TypeReference<T>,
    headers: Map<String, String>
) =
    flow<T> {
        val value = try {
            mapper.request(
                "POST",
                key,
                body,
                headers,
                useCache
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled collector stops; any other error just leaves
            // the value null.
            if (e is CancellationException) throw e
            null
        }
        // A failed request takes the one-shot read below even when caching is on.
        if (useCache && value != null) {
            // event is lateinit; until it is set the id is empty
            val appEIDPID = try {
                mapper.event.appEIDPID
            } catch (e: UninitializedPropertyAccessException) {
                ""
            }
            val source = mapper.db.prireRoDao()
                .observeResponse(key, body.hashCode(), appEIDPID)
                .distinctUntilChanged()

            emitAll(
                SessionValueFlow(source)
                    .map { DataLoader.objectMapper().readValue(it, typer) }
                    .flowOn(mapper.dispatcher)
            )
        } else {
            val appEIDPID = try {
                mapper.event.appEIDPID
            } catch (e: UninitializedPropertyAccessException) {
                ""
            }
            // With no stored row, the flow ends without emitting.
            val attribute = mapper.db.prireRoDao().getResponse(
                key,
                body.hashCode(),
                appEIDPID
            ) ?: return@flow
            val data: T = DataLoader.objectMapper().readValue(attribute.value, typer)
            emit(data)
        }
    }
