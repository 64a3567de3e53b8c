/*
 * Reports a view-creation failure, then hides the loading bar and shows the empty state; both UI
 * steps are skipped when navView is null.
 */
package com.prirero.android.fragments

import android.view.View

import common.Logger as ErrorReporter

class SessionsNavFragmentOnCreateViewErrorHandler(private val fragment: SessionsNavFragment) {
    fun handle(e: Throwable) {
        ErrorReporter.report(e)
        fragment.navView?.let {
            it.views.loadingBar?.visibility = View.GONE
        }
        fragment.navView?.showEmptyState()
    }
}
