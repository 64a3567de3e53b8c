/*
 * Handles a flow error by logging the throwable. It emits nothing and does not rethrow.
 */
package o

import common.Logger as ErrorLogger

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorLoggingLambda {

    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") flowCollector: FlowCollector<Any?>,
        throwable: Throwable
    ) {
        ErrorLogger.log(throwable)
    }
}
