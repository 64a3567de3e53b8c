/*
 * Loads pages of remote documents for Paging 3 and turns each JSON document into a row through the
 * row builder. The base URL is resolved once, at construction, from the repository's current
 * event. Each load builds a URL from it plus the path, the page bookmark, the search text and the
 * filters, fetches it with the event's auth headers, and maps the result to a page or an error.
 * The server's "bookmark" becomes the next key, so paging only runs forward.
 */
package o

import android.net.Uri
import core.EventRepository as NavRepository
import android.view.ViewConfiguration
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.fragments.paginatedlist.PaginatedListError
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import o.RowInfoBuilder as RowInfoFactory

class DocumentPagingSource(
        doc: RenderableNavDoc,
        private val repository: NavRepository,
        private val path: String,
        private val search: String,
        private val filters: Map<String, List<String>>
) : PagingSource<String, BaseRowInfo>() {

    private val rowFactory = RowInfoFactory<BaseRowInfo>(doc)

    /**
     * Stays empty when the repository has no current event; load then fails without touching the
     * network.
     */
    private val baseUrl = repository.prireRoEvent?.let { resolveBaseUrl(it) }.orEmpty()

    private fun resolveBaseUrl(event: PrireRoEvent): String {
        // Loads a class by reflection and calls its static read(nodeUrl, eid), whose string result
        // is the base URL.
        return try {
            (ReflectionLoader.loadClass(ViewConfiguration.getKeyRepeatDelay() shr 16, ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 51568).toChar(), 33 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)) as Class<*>).getMethod("read", *arrayOf<Class<*>>(String::class.java, String::class.java)).invoke(null, *arrayOf<Any?>(event.nodeUrl, event.eid)) as String
        } catch (cause: Throwable) {
            // A reflective invoke wraps failures in InvocationTargetException, so the underlying
            // cause is rethrown when there is one.
            throw (cause.cause ?: cause)
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, BaseRowInfo> {
        if (baseUrl.isEmpty()) {
            return LoadResult.Error(Throwable("Event url is empty"))
        }

        val result = repository.fetchDocument(
                url = buildUrl(params.key),
                headers = repository.event.serverAuthHeaders
        )

        return when (result) {
            is NetworkResult.Error -> LoadResult.Error(result.exception)
            // A fetch delivers a final result, so a Loading value is treated as an error rather
            // than as an empty page.
            NetworkResult.Loading -> LoadResult.Error(Throwable("Loading shouldn't be emitted in RemotePagingSource"))
            is NetworkResult.Success -> result.toLoadResult()
        }
    }

    private fun NetworkResult.Success<Map<String, Any?>>.toLoadResult(): LoadResult<String, BaseRowInfo> {
        // A missing or non-list "documents" field fails the page, and entries that the builder
        // maps to null are dropped.
        val list = data["documents"] as? List<Map<String, Any?>>
                ?: return LoadResult.Error(Throwable("Could not calculate row info"))

        val rows = arrayListOf<BaseRowInfo>().apply {
            list.forEach {
                rowFactory.build(mapOf("doc" to it, "_id" to (it["_id"] ?: "")))?.apply { add(this) }
            }
        }

        // With no rows, the error names the most specific reason and a non-empty search wins over
        // filters. For example, search "ann" with a country filter gives NoResultsForSearchQuery.
        return if (rows.isEmpty()) {
            if (search.isNotEmpty()) {
                LoadResult.Error(PaginatedListError.NoResultsForSearchQuery)
            } else if (filters.isNotEmpty()) {
                LoadResult.Error(PaginatedListError.NoResultsForFilters)
            } else {
                LoadResult.Error(PaginatedListError.NoData)
            }
        } else {
            // A missing or empty bookmark gives a null next key, which ends paging.
            LoadResult.Page(
                    data = rows,
                    prevKey = null,
                    nextKey = (data["bookmark"] as? String).takeIf { !it.isNullOrEmpty() },
            )
        }
    }

    /**
     * Returns an empty key, which buildUrl ignores, so a refresh restarts from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, BaseRowInfo>): String = ""

    private fun buildUrl(bookmark: String?): String {
        val uriBuilder = Uri.parse(baseUrl).buildUpon()
                .appendEncodedPath(path.removePrefix("/"))

        // The first load has a null key and a refresh has an empty one; neither adds the bookmark
        // parameter.
        bookmark
                ?.takeIf { it.isNotEmpty() }
                ?.apply { uriBuilder.appendQueryParameter("bookmark", this) }

        if (search.isNotEmpty()) {
            uriBuilder.appendQueryParameter("search", search)
        }

        // Each filter becomes one parameter with its values joined by commas. For example,
        // {"country": ["DE","FR"], "type": []} adds country=DE,FR and skips type.
        filters
                .takeIf { it.isNotEmpty() }
                ?.forEach {
                    if (it.value.isNotEmpty()) uriBuilder.appendQueryParameter(it.key, it.value.joinToString(","))
                }

        return uriBuilder.build().toString()
    }
}
