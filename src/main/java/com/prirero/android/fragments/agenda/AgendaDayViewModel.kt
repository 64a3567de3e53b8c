/*
 * Exposes agenda rows to the UI as paged data: a Pager builds a SessionsPagingSource from the
 * provider, first-page map and offline flag, and cachedIn keeps loaded pages for as long as the
 * view model lives.
 */
package com.prirero.android.fragments.agenda

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.prirero.android.models.agenda.BaseAgendaRowInfo
import java.lang.Class
import kotlinx.coroutines.flow.Flow

class AgendaDayViewModel(
    val agendaProvider: AgendaProvider,
    val firstPage: Map<String, Any>,
    val isInOfflineMode: Boolean
) : ViewModel() {
    /**
     * Uses the "limit" entry of firstPage only when it holds an Int; a missing key or any other
     * type gives 50.
     */
    val pageSize: Int = (firstPage["limit"] as? Int) ?: 50

    val flow: Flow<PagingData<BaseAgendaRowInfo>> = Pager(
        PagingConfig(
            pageSize = pageSize,
            // Prefetch a quarter of a page ahead of the loaded content.
            prefetchDistance = pageSize / 4,
            enablePlaceholders = false,
            initialLoadSize = pageSize
        )
    ) {
        // The Pager runs this lambda for every new source, such as after invalidation, so each one
        // gets the same firstPage map.
        SessionsPagingSource(
            agendaProvider = agendaProvider,
            firstPage = firstPage,
            isInOfflineMode = isInOfflineMode
        )
    }.flow.cachedIn(viewModelScope)

    class Factory(
        private val agendaProvider: AgendaProvider,
        private val firstPage: Map<String, Any>,
        private val isInOfflineMode: Boolean
    ) : ViewModelProvider.Factory {
        // Ignores modelClass and always builds an AgendaDayViewModel, so the cast holds only when
        // that class is the one requested.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AgendaDayViewModel(agendaProvider, firstPage, isInOfflineMode) as T
        }
    }
}
