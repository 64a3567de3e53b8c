/*
 * Suspend flow error handler that passes the throwable to Logger.logThrowable, ignoring the
 * collector.
 */
package o

import common.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class BlockErrorLogLambda {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger.logThrowable(error)
    }
}
