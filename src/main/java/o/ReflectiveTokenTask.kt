/*
 * Resolves a class through HiddenClasses and calls its static three-string method, passing y as
 * both the second and third argument. It then runs performTokenTask with the resulting token on
 * the repository's dispatcher.
 */
package o

import android.graphics.Color
import android.os.Process
import android.view.ViewConfiguration

import kotlinx.coroutines.withContext

suspend fun ReflectiveTokenTask(x: String, y: String, container: DefaultAppContainer, eventInfo: Map<*, *>): Any? {
    // The token is computed before the repository is fetched, so a reflective failure skips
    // performTokenTask entirely.
    val token = try {
        (HiddenClasses.resolve(
            Process.myTid() shr 22,
            (51568 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
            Color.argb(0, 0, 0, 0) + 32
        ) as Class<*>)
            .getMethod("RemoteActionCompatParcelizer", String::class.java, String::class.java, String::class.java)
            .invoke(null, x, y, y) as String
    } catch (e: Throwable) {
        // Unwrap the reflective invocation failure
        throw e.cause ?: e
    }
    val repository = container.eventRepository()
    return withContext(repository.dispatcher) {
        performTokenTask(repository, token, eventInfo)
    }
}
