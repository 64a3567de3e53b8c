/*
 * Gets a token by calling a static two-string method with x and y on a class resolved through
 * HiddenClasses. It then runs performIconTask with that token and eventInfo on the repository's
 * dispatcher and returns its result.
 */
package o

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue

import kotlinx.coroutines.withContext

suspend fun ReflectiveIconTask(x:String, y:String, container: DefaultAppContainer, eventInfo: Map<*, *>): Any? {
    val token = try {
        (HiddenClasses.resolve(
            TextUtils.lastIndexOf("", '0') + 1,
            (51568 - Color.red(0)).toChar(),
            32 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
        ) as Class<*>)
            .getMethod("IconCompatParcelizer", String::class.java, String::class.java)
            .invoke(null, x, y) as String
    } catch (e: Throwable) {
        // Unwrap the reflective invocation failure
        throw e.cause ?: e
    }
    val repository = container.eventRepository()
    // The caller stays suspended until performIconTask finishes, and any exception it throws
    // reaches the caller.
    return withContext(repository.dispatcher) {
        performIconTask(repository, token, eventInfo)
    }
}
