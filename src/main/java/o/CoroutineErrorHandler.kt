/*
 * Sends any uncaught coroutine exception to the shared logger, installed in a coroutine context
 * under whatever key the caller supplies.
 */
package o

import common.Logger as ExceptionLogger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ExceptionLogger.log(exception)
    }
}
