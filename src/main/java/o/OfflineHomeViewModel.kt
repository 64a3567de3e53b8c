/*
 * Builds the offline home screen state from the current event. On creation it fills one list with
 * bottom-bar tab rows and offline-capable menu rows, and sets the banner URL. The state is a
 * Compose MutableState, so each new copy assigned to it reaches observers. refresh raises the
 * refreshing flag, and RefreshCoroutine lowers it after a delayed refresh.
 */
package o

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import app.AppDependencies
import app.OfflineConnectivity
import core.EventRepository as EventHolder
import kotlinx.coroutines.launch

internal class OfflineHomeViewModel(
    private val mapper: EventHolder,
    private val connectivity: NavigationAvailability,
    val refresher: OfflineManager,
    state: SavedStateHandle
) : ViewModel() {

    /**
     * Starts empty and not refreshing; only the init coroutine fills the banner and rows.
     */
    val uiState: MutableState<OfflineHomeState> = mutableStateOf(
        OfflineHomeState(
            refreshing = false,
            bannerUrl = "",
            navigationElements = emptyList()
        )
    )

    init {
        viewModelScope.launch {
            // With no current event the coroutine ends and the screen keeps its empty initial
            // state.
            val currentEvent = mapper.prireRoEvent ?: return@launch

            // A null row list becomes empty; only ItemRow entries passing isRowAvailableOffline remain.
            val rows = RowBinder.menuRows(mapper)
                ?.filterIsInstance<ItemRow>()
                ?.filter(connectivity::isRowAvailableOffline)
                .orEmpty()

            // Tab rows are not passed through isRowAvailableOffline.
            val tabRows = RowBinder.bottomBarRows(mapper)
                ?.filterIsInstance<TabBarItemRow>()
                .orEmpty()

            // Tab rows come first: 2 tabs and 3 offline menu rows give the 2 tabs, then the 3
            // rows. A null banner URL becomes an empty string.
            uiState.value = uiState.value
                .copy(bannerUrl = currentEvent.offlineBannerUrl.orEmpty())
                .copy(navigationElements = tabRows + rows)
        }
    }

    /** Shows the refresh state while the connection is checked again (RefreshCoroutine). */
    fun refresh() {
        // Set before launching so the indicator shows at once. Each call launches its own
        // coroutine.
        uiState.value = uiState.value.copy(refreshing = true)
        viewModelScope.launch { RefreshCoroutine() }
    }

    class Factory(
        owner: SavedStateRegistryOwner,
        bundle: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // The mapper comes from AppDependencies, while each ViewModel gets a new
            // OfflineConnectivity.
            val mapper = AppDependencies.spanEventMapper
            val connectivity = OfflineConnectivity()
            return OfflineHomeViewModel(
                mapper = mapper,
                connectivity = connectivity,
                refresher = OfflineManager,
                state = handle
            ) as T
        }
    }
}
