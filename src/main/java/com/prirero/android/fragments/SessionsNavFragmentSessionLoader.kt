/*
 * Turns raw session rows into row infos, passes them to the fragment, then picks the view state to
 * show. load must run in a coroutine and needs fragment.navDoc to be set: first it is used as a
 * RenderableNavDoc, then as a SessionsNavDoc. Rows are converted on Dispatchers.IO. Filter choices
 * are rebuilt last, whichever view state was picked.
 */
package com.prirero.android.fragments

import android.view.View

import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.navdoc.SessionsNavDoc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import o.RowInfoLoader

internal class SessionsNavFragmentSessionLoader(
    private val fragment: SessionsNavFragment,
    private val rows: List<Map<String, Any>>
) {
    suspend fun load() {
        // Throws NullPointerException if navDoc has not been set yet.
        val navDoc = fragment.navDoc!!
        @Suppress("UNCHECKED_CAST")
        val baseRowInfos = RowInfoLoader<BaseRowInfo>(navDoc as RenderableNavDoc, rows as List<Map<String?, Any>>)
            .rows(Dispatchers.IO)
            .catch {
                // catch reports the error and then completes the flow normally, so toList still
                // returns every row emitted before the failure.
                SessionsNavFragmentBaseRowInfosErrorHandler().handle(it)
            }
            .toList()

        fragment.addSessionsInList(baseRowInfos)

        // navDoc is read again here; a RenderableNavDoc that is not a SessionsNavDoc throws
        // ClassCastException.
        val renderableNavDoc = fragment.navDoc!! as SessionsNavDoc
        val paginationTemplates = renderableNavDoc.renderInfo.paginationTemplates
        val pages = SessionsNavFragment.SessionPagesBuilder(baseRowInfos, paginationTemplates.title).build()
        if (pages != null) {
            fragment.addInSessionPagesList(pages)
            fragment.slideToCurrentDay(paginationTemplates)
            fragment.navView?.let {
                it.views.loadingBar?.visibility = View.GONE
            }
            fragment.navView?.showContent()
        } else if (rows.isEmpty()) {
            // Without pages, empty input shows the empty state; otherwise the day bar, tabs and
            // empty view stay hidden.
            fragment.navView?.let {
                it.views.loadingBar?.visibility = View.GONE
            }
            fragment.navView?.showEmptyState()
        } else {
            fragment.navView?.let {
                it.holder.daysBar.visibility = View.GONE
                it.holder.dayTabs.visibility = View.GONE
                it.holder.emptyView.visibility = View.GONE
            }
        }
        // Runs on every branch, passing true and the fragment's allDaysSessionData.
        fragment.loadAndBuildFiltersChoices(true, fragment.allDaysSessionData)
    }
}
