package com.prirero.android.fragments

import java.io.IOException

import common.BaseCallback
import common.ErrorHelper

class SessionsNavFragmentErrorCallback(
    private val fragment: SessionsNavFragment
) : BaseCallback() {
    override fun onSuccess() {
        fragment.navView?.read(fragment.filtersDocument)
    }

    /**
     * Base error handling runs first; the user then sees the generic operation-failed message.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        ErrorHelper.showError(
            fragment.childFragmentManager,
            1600,
            "general.operation_failed",
            null,
            null
        )
    }

    /**
     * Does no background work itself.
     */
    @Throws(IOException::class)
    override fun doInBackground() {}
}
