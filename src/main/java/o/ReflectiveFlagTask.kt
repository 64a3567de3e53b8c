/*
 * Resolves a class through HiddenClasses and calls its static three-string method with x, y and z
 * to get a token string. It then runs performFlagTask with that token on the repository's
 * dispatcher and returns the result.
 */
package o

import android.view.View
import android.view.ViewConfiguration

import kotlinx.coroutines.withContext

suspend fun ReflectiveFlagTask(x: String, y: String, z: String, container: DefaultAppContainer, isAccelerated: Boolean, eventInfo: Map<*, *>): Any? {
    // A null receiver means the invoked method must be static. Any failure, including a failed
    // String cast, is rethrown as its cause when one exists, so callers see the invoked method's
    // own exception.
    val token = try {
        (HiddenClasses.resolve(
            1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 51568).toChar(),
            View.resolveSize(0, 0) + 32
        ) as Class<*>)
            .getMethod("RemoteActionCompatParcelizer", String::class.java, String::class.java, String::class.java)
            .invoke(null, x, y, z) as String
    } catch (e: Throwable) {
        // Unwrap the reflective invocation failure
        throw e.cause ?: e
    }
    val repository = container.eventRepository()
    return withContext(repository.dispatcher) {
        performFlagTask(repository, isAccelerated, token, eventInfo)
    }
}
