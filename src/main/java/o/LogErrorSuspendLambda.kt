package o

import common.Logger

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend version extracted from a lambda
 * */
internal class LogErrorSuspendLambda {
    /**
     * Only the throwable reaches ErrorLogger; nothing is emitted to the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, t: Throwable) {
        Logger.write(t)
    }
}
