/*
 * Subclasses implement execute for one typed notification content. The base supplies the app-wide
 * scope from AppDependencies, the Main dispatcher as the launch context, and a StoredEvents
 * instance created for each task.
 */
package o

import app.AppDependencies
import com.prirero.android.services.gcm.content.NotificationContent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Background work for one typed push content, started by execute(). */
abstract class PushContentTask<D : NotificationContent.NotificationData>(
        @JvmField val content: NotificationContent<D>
) {
    protected val eventRepository = app.NotificationHandler.StoredEvents()

    abstract fun execute()

    protected fun taskScope(): CoroutineScope = AppDependencies.scope

    protected fun launchContext(): CoroutineContext = Dispatchers.Main
}
