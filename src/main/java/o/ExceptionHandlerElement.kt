/*
 * Coroutine context element that acts as a CoroutineExceptionHandler and only logs uncaught
 * coroutine exceptions, with no rethrow or other handling.
 */
package o

import common.Logger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandlerElement(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.log(exception)
    }
}
