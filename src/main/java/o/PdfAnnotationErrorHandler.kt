/*
 * Coroutine exception handler that passes every exception it receives to the logger and does
 * nothing else with it.
 */
package o

import common.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The context key comes from the caller, so coroutine context lookups by that key find this
 * handler.
 */
class PdfAnnotationErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.report(exception)
    }
}
