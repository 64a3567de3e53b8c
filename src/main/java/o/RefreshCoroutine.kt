package o

import kotlinx.coroutines.delay

// Triggers a refresh, then clears the refreshing flag after a fixed delay.
internal suspend fun OfflineHomeViewModel.RefreshCoroutine() {
    refresher.refresh()
    // If refresh() throws, this is never reached and refreshing is not reset.
    delay(timeMillis = 2000)
    uiState.value = uiState.value.copy(refreshing = false)
}
