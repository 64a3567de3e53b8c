package o

import com.prirero.android.appscripts.AppScriptsExecutor

/**
 * The emitted value is ignored; each call only touches executor.espressoIdlingResource.
 */
class SearchFlowIdlingAction(
    private val executor: AppScriptsExecutor
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // Only reads the idling resource; its state is left unchanged
        executor.espressoIdlingResource
    }
}
