/*
 * Reports any throwable it is handed through the aliased Logger and does not rethrow it.
 */
package com.prirero.android.fragments

import common.Logger as ErrorReporter

internal class SessionsNavFragmentBaseRowInfosErrorHandler {
    fun handle(e: Throwable) {
        ErrorReporter.report(e)
    }
}
