/*
 * Supplies agenda rows to Android Paging, either from the event's stored offline agenda or from a
 * network query. load takes the page key, a map that defaults to firstPage, and passes it to
 * buildRequest. It then uses the last row's nextPage as the next key, so paging only moves
 * forward. Online, the data source's template strings are rendered with the shared RenderValues,
 * and page, search and filters are merged into a copy of its params before the repository call.
 * Every failure, including an empty page, is reported and turned into a LoadResult.Error.
 */
package com.prirero.android.fragments.agenda

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.DataSource
import com.prirero.android.models.agenda.BaseAgendaRowInfo
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.RenderValues

import common.Logger as ErrorReporter
import common.ReflectionHelper
import common.TemplateRenderer
import core.EventRepository
import app.AppDependencies
import common.TemplateRenderer as ValueRenderer

class SessionsPagingSource(
    private val agendaProvider: AgendaProvider,
    private val firstPage: Map<String, Any>,
    private val isInOfflineMode: Boolean,
    private val repository: EventRepository = AppDependencies.spanEventMapper,
    private val renderValues: RenderValues = RenderValues()
) : PagingSource<Map<String, Any>, BaseAgendaRowInfo>() {

    /**
     * Returning null makes a refresh restart from firstPage rather than from the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Map<String, Any>, BaseAgendaRowInfo>): Map<String, Any>? {
        return null
    }

    override suspend fun load(params: LoadParams<Map<String, Any>>): LoadResult<Map<String, Any>, BaseAgendaRowInfo> {
        return try {
            val nextPageIndex = params.key ?: firstPage

            val sessions = buildRequest(nextPageIndex)

            // An empty list, including the one returned when no event is set, becomes an error
            // instead of silently ending the list.
            if (sessions.isEmpty()) {
                throw IllegalStateException("Empty list.")
            }

            val lastSessionInList = sessions.lastOrNull()

            // If the last row has no nextPage, nextKey is null and appending stops.
            LoadResult.Page(
                data = sessions,
                prevKey = null,
                nextKey = lastSessionInList?.nextPage
            )
        } catch (e: Exception) {
            // The original exception is only reported, and callers receive a generic message
            // instead.
            ErrorReporter.report(e)

            LoadResult.Error(
                Exception("Impossible to load requested agenda page.")
            )
        }
    }

    private suspend fun buildRequest(nextPageIndex: Map<String, Any>): List<BaseAgendaRowInfo> {
        // With no event set there is nothing to query.
        if (!repository.isEventSet) {
            return emptyList()
        }

        val source = repository.event
        val agendaNavDocObject = agendaProvider.agendaNavDoc
        val dataSource = agendaNavDocObject.dataSource

        return if (isInOfflineMode) {
            val offlineData = source.offlineAgenda!!["agendaSessions"]!! as Map<String, Any>

            // Offline rows are keyed by the start index of their page
            val offlineAgendaRows = offlineData.filter {
                // Keys are strings parsed to Int, so key "20" matches a page map whose "start" is
                // 20; a non-numeric key or a non-Int start throws.
                it.key.toInt() == nextPageIndex["start"]!! as Int
            }

            // first() throws when no key matched, which load turns into an error.
            val jsonStringifyRows = ObjectMapperFactory.getObjectMapper()
                .convertValue(offlineAgendaRows.values.first() as List<*>, object : TypeReference<List<BaseAgendaRowInfo>>() {})

            jsonStringifyRows
        } else {
            val apiUrl = source.nodeUrl
            val eid = source.eid

            // A null jsPath renders as an empty string.
            val function = getRenderedString(dataSource.jsPath ?: "")
            // The query builder class is resolved at runtime and its static read(url, eid, function) is invoked
            val jsonStringify = try {
                (ReflectionHelper.loadClass(
                    ViewConfiguration.getDoubleTapTimeout() shr 16,
                    (TextUtils.indexOf("", '0') + 51569).toChar(),
                    KeyEvent.keyCodeFromString("") + 32
                ) as Class<*>)
                    .getMethod("read", String::class.java, String::class.java, String::class.java)
                    .invoke(null, apiUrl, eid, function) as String
            } catch (e: Throwable) {
                // Unwraps the wrapper exception from invoke so that read's own exception reaches
                // load.
                throw e.cause ?: e
            }
            val headers = getRenderedHeaders(dataSource)
            // The copy keeps page, search and filters out of the data source's own params map.
            val params = HashMap(agendaNavDocObject.dataSource.params)

            params["page"] = nextPageIndex

            // Search and filters are added only when they are non-null.
            agendaProvider.searchText?.apply {
                params["search"] = this
            }

            agendaProvider.filters?.apply {
                params["filters"] = this
            }

            val result = repository.loadSessionsPage(
                jsonStringify,
                getRenderedParams(params),
                headers
            )

            // Success data must be a map holding a "response" list; if that key is missing, !!
            // throws.
            if (result is NetworkResult.Success<*>) {
                val jsonStringifyRows = ObjectMapperFactory.getObjectMapper()
                    .convertValue((result.data as Map<String, Any>)["response"]!!, object : TypeReference<List<BaseAgendaRowInfo>>() {})

                jsonStringifyRows
            } else if (result is NetworkResult.Error) {
                throw result.exception
            } else {
                throw IllegalStateException("Impossible to parse query")
            }
        }
    }

    private fun getRenderedString(value: String): String {
        return ValueRenderer.render(value, renderValues)
    }

    /**
     * Both keys and values are rendered, and a later entry whose rendered key is a duplicate
     * overwrites the earlier one.
     */
    fun getRenderedHeaders(dataSource: DataSource): Map<String, String> {
        return HashMap<String, String>().apply {
            (dataSource.sourceHeaders ?: emptyMap<String, String>()).forEach { (key, value) ->
                put(ValueRenderer.render(key, renderValues), ValueRenderer.render(value, renderValues))
            }
        }
    }

    fun getRenderedParams(params: Map<String, Any?>): Map<String, Any?> {
        // Only String values are rendered; maps such as page are passed through unchanged.
        return params.mapValues { (_, value) -> if (value is String) TemplateRenderer.render(value, renderValues) else value }
    }
}
