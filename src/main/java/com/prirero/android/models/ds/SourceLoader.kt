package com.prirero.android.models.ds

import app.AppDependencies
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.DataSource
import core.EventRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads the rows of one nav doc's or block's [DataSource] and hands them out as a Flow of the
 * caller's type. An enum source answers its inline rows; JavaScript and remote sources are asked of
 * the event's node through the [EventRepository], whose URLs only the hidden source lookup of
 * SourceLoadCoroutine builds (nothing here stands in for it). [consumed] tells whether the rows
 * were handed out since the last load.
 */
class SourceLoader private constructor(val dataSource: DataSource, val docId: String?) {

    val consumed = AtomicBoolean(false)

    val repository: EventRepository
        get() = AppDependencies.spanEventMapper

    val dispatcher
        get() = repository.dispatcher

    /** Bumped by [reload]; each bump loads the rows again. */
    private val loads = MutableStateFlow(Load(0, true))

    suspend fun markConsumed() {
        consumed.set(true)
    }

    /** Loads again, from the stored answer when [cache] allows it. */
    fun reload(cache: Boolean = false) {
        consumed.set(false)
        loads.value = Load(loads.value.count + 1, cache)
    }

    /** The rows as [T]; [firstLoad] asks the server rather than the stored answer. */
    inline fun <reified T> load(firstLoad: Boolean = false): Flow<T> {
        val type = object : TypeReference<T>() {}
        return rows(firstLoad).map { EventRepository.objectMapper.convertValue(it, type) }
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun rows(firstLoad: Boolean): Flow<Any?> = loads.flatMapLatest { load ->
        when {
            dataSource.sourceType == DataSource.Type.Enum -> flow {
                markConsumed()
                emit(dataSource.source)
            }
            // Without an event there is nothing to load
            !repository.isEventSet -> flow<Any?> { markConsumed() }
            else -> flow {
                val answer = repository.request(
                    (dataSource.method ?: "GET").uppercase(),
                    sourceUrl(),
                    dataSource.params,
                    dataSource.sourceHeaders ?: emptyMap(),
                    useCache = load.cache && !firstLoad,
                )
                markConsumed()
                emit(answer?.let { EventRepository.objectMapper.readValue(it, Any::class.java) })
            }.flowOn(dispatcher)
        }
    }

    private fun sourceUrl(): String =
        error("The URL of ${dataSource.sourceType} source $docId is built by the hidden source lookup (SourceLoadCoroutine)")

    private data class Load(val count: Int, val cache: Boolean)

    companion object {
        @JvmStatic
        fun forDataSource(dataSource: DataSource, id: String?): SourceLoader = SourceLoader(dataSource, id)
    }
}
