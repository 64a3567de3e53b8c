/*
 * Subclasses implement handle; the base offers the app-wide AppDependencies scope and the IO
 * dispatcher for background work.
 */
package o

import app.AppDependencies
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Does the work one push asks for. */
abstract class PushHandler {

    abstract fun handle()

    protected fun scope(): CoroutineScope = AppDependencies.scope

    protected fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}
