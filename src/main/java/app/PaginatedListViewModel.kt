package app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.prirero.android.models.navdoc.RenderableNavDoc
import core.EventRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import o.DocumentPagingSource
import o.FilterRepository
import o.FilterSelection
import o.PaginatedListViewState

/**
 * A paginated list screen: pages of the doc's remote documents ("remote_ds" path) for the current
 * search query and the filters chosen for that path. A new query, new filters or a reload request
 * make the list load again from its first page.
 */
class PaginatedListViewModel(
    private val navDoc: RenderableNavDoc,
    private val repository: EventRepository = AppDependencies.spanEventMapper,
    filterRepository: FilterRepository = AppDependencies.filterRepository,
) : ViewModel() {

    private val dataPath = (navDoc.remoteDs?.get("path") as? String).orEmpty()

    private val query = MutableStateFlow("")
    val searchQuery: StateFlow<String> = query.asStateFlow()

    val filters: StateFlow<FilterSelection> = filterRepository.filters
        .map { it[dataPath] ?: FilterSelection(emptyMap()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, FilterSelection(emptyMap()))

    /** Pull-to-refresh: true while the list is being reloaded. */
    val refreshState = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = refreshState.asStateFlow()

    val reloadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The filters the list last loaded with: filters chosen on the filter screen reload it when its view comes back. */
    private var loadedFilters: FilterSelection? = null

    /** Each tells the list to load again from its first page. */
    val navigationEvents: Flow<Unit> = merge(
        reloadRequests,
        query.drop(1).map { },
        filters.filter { loadedFilters != null && it != loadedFilters }.map { },
    )

    val listUpdates: Flow<PaginatedListViewState> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            refreshState.value = false
            loadedFilters = filters.value
            DocumentPagingSource(navDoc, repository, dataPath, query.value, filters.value.filters)
        }.flow
            .cachedIn(viewModelScope)
            .map { PaginatedListViewState(loading = false, data = it) }

    fun setQuery(query: String) {
        this.query.value = query
    }

    class Factory(private val navDoc: RenderableNavDoc) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PaginatedListViewModel(navDoc) as T
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
