/*
 * Forwards the request parameters, or an empty map, to the app-script executor as an
 * "openDocument" script; any exception is reported instead of thrown.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.prirero.android.appscripts.AppScriptsExecutor
import common.Logger as ErrorReporter
import app.AppDependencies

class OpenDocumentFunction : PrireRoFunction() {

    override fun execute(fragment: Fragment) {
        try {
            val executor: AppScriptsExecutor = AppDependencies.appScriptsExecutor
            executor.executeAppScript("openDocument", parameters ?: emptyMap())
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }
}
