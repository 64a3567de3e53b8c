package common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Which bottom-bar tab to open: the first one, or the one with a title. */
sealed class TabSelection {
    object First : TabSelection()
    data class ByTitle(val title: String) : TabSelection()
}

/** Asks the bottom bar to open a tab; the bottom bar follows [selections]. */
class TabNavigator {
    private val requests = MutableSharedFlow<TabSelection>(extraBufferCapacity = 1)

    val selections: Flow<TabSelection> = requests

    fun selectTab(title: String) {
        requests.tryEmit(TabSelection.ByTitle(title))
    }

    /** With [toFirst] the first tab opens; otherwise nothing happens. */
    fun resetSelection(toFirst: Boolean) {
        if (toFirst) requests.tryEmit(TabSelection.First)
    }
}
