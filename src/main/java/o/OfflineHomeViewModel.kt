package o

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import kotlinx.coroutines.launch

internal class OfflineHomeViewModel(
    private val mapper: EventHolder,
    private val connectivity: NavigationAvailability,
    val refresher: RefreshTrigger,
    state: SavedStateHandle
) : ViewModel() {

    val uiState: BooleanFlag<OfflineHomeState> = stateOf(
        OfflineHomeState(
            refreshing = false,
            bannerUrl = "",
            navigationElements = emptyList()
        ),
        null
    )

    init {
        viewModelScope.launch {
            // Without a current event, the state keeps its empty defaults.
            val currentEvent = mapper.getEvent() ?: return@launch

            // A null row list becomes empty; only ItemRow entries passing isItemVisible remain.
            val rows = RowSource.rows(mapper)
                ?.filterIsInstance<ItemRow>()
                ?.filter(connectivity::isItemVisible)
                .orEmpty()

            // Tab rows are not passed through isItemVisible.
            val tabRows = RowSource.tabRows(mapper)
                ?.filterIsInstance<TabBarItemRow>()
                .orEmpty()

            // Tab rows come before menu rows; refreshing keeps its current value.
            uiState.value = uiState.value
                .copy(bannerUrl = currentEvent.offlineBannerUrl)
                .copy(navigationElements = tabRows + rows)
        }
    }

    class Factory(
        owner: SavedStateRegistryOwner,
        bundle: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val mapper = Injector.eventHolder()
            val connectivity = Injector.connectivity()
            // Always builds OfflineHomeViewModel, whatever modelClass is requested.
            return OfflineHomeViewModel(
                mapper = mapper,
                connectivity = connectivity,
                refresher = Injector.refresher(),
                state = handle
            ) as T
        }
    }
}
