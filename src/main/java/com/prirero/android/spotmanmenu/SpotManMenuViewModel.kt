package com.prirero.android.spotmanmenu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.AppDependencies
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.spotmanmenu.rows.Row
import o.RowBinder

/** The SpotMan menu's rows: the event's stored menu items, loaded again for each new nav doc. */
class SpotManMenuViewModel : ViewModel() {

    sealed class State {
        object Loading : State()
        class Loaded(val rows: List<Row>) : State()
    }

    var state: State by mutableStateOf(State.Loading)
        private set

    var navDoc: EnumNavDoc? = null
        private set

    /** Takes the menu's nav doc and reloads the rows; with [force] false a doc already loaded is kept as is. */
    fun updateNavDoc(navDoc: EnumNavDoc?, force: Boolean) {
        if (!force && state is State.Loaded && this.navDoc === navDoc) return
        this.navDoc = navDoc
        state = State.Loaded(RowBinder.menuRows(AppDependencies.spanEventMapper).orEmpty())
    }
}
