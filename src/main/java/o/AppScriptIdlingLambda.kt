/*
 * Suspend function that ignores its argument and only reads the executor's espressoIdlingResource
 * property.
 */
package o

import com.prirero.android.appscripts.AppScriptsExecutor

class AppScriptIdlingLambda(private val executor: AppScriptsExecutor) : suspend (Any?) -> Unit
{

    override suspend fun invoke(value: Any?)
    {
        executor.espressoIdlingResource
    }
}
