/*
 * Suspend flow error handler that logs the throwable's string form, ignoring the collector.
 */
package o

import common.Logger

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorLogLambda {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger.log("Error ${error}")
    }
}
