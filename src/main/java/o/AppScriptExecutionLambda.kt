/*
 * Suspend callable over an AppScriptsExecutor; each call only reads espressoIdlingResource and
 * ignores its argument.
 */
package o

import com.prirero.android.appscripts.AppScriptsExecutor

class AppScriptExecutionLambda(private val executor: AppScriptsExecutor) {
    suspend operator fun invoke(value: Any?) {
        executor.espressoIdlingResource
    }
}
