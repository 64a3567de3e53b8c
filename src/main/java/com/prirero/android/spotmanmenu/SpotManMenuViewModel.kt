package com.prirero.android.spotmanmenu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppDependencies
import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.spotmanmenu.rows.Row
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import common.Logger
import kotlinx.coroutines.launch
import o.RowBinder
import o.SpotManRowFactory
import o.sendMenuItems
import org.joda.time.DateTime

/**
 * The SpotMan menu's rows: for each new nav doc, the rows of its headers and elements (those not in the nav
 * bar) are built from their row data and stored as the event's menu items, then loaded from the event.
 */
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
        viewModelScope.launch {
            navDoc?.let { storeMenuItems(it) }
            state = State.Loaded(RowBinder.menuRows(AppDependencies.spanEventMapper).orEmpty())
        }
    }

    private suspend fun storeMenuItems(doc: EnumNavDoc) {
        val repository = AppDependencies.spanEventMapper
        if (!repository.isEventSet) return
        val time = DateTime.now()
        try {
            val rows = (doc.headers + doc.elements.orEmpty().filter { !it.isInNavBar }).mapNotNull { rowDoc ->
                val info = rowDoc.rowRenderType.getInflater(rowDoc).loadRowInfo(MissingNode.getInstance()) as BaseRowInfo?
                info?.let { SpotManRowFactory.createRow(it, rowDoc, time) }
            }
            sendMenuItems(repository, rows)
        } catch (e: Exception) {
            // Rows that cannot be built leave the event's stored menu items as they are.
            Logger.report(e, "Unable to build the menu's rows, navDoc: ${doc.id}")
        }
    }
}
