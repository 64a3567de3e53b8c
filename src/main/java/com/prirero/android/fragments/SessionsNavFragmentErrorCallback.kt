/*
 * Background-task callback for a SessionsNavFragment whose background step does nothing; success
 * reapplies the fragment's filtersDocument to its nav view, and failure runs the base error
 * handling and then shows an error dialog.
 */
package com.prirero.android.fragments

import java.io.IOException

import o.BackgroundTask as BaseCallback
import common.ErrorDialogs

class SessionsNavFragmentErrorCallback(
    private val fragment: SessionsNavFragment
) : BaseCallback() {
    override fun onSuccess() {
        // Skipped silently when the fragment has no nav view.
        fragment.navView?.onFilter(fragment.filtersDocument)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        ErrorDialogs.show(
            fragment.childFragmentManager,
            1600,
            "general.operation_failed",
            null,
            null
        )
    }

    @Throws(IOException::class)
    override fun doInBackground() {}
}
