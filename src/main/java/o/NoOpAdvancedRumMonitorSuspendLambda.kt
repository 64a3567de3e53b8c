package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class NoOpAdvancedRumMonitorSuspendLambda(private val monitor: NoOpAdvancedRumMonitor) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits before publishing the request when the delay policy asks for it.
        if (monitor.delayInitialLoad && monitor.rumSession.isDelayEnabled()) {
            delay(monitor.rumAttributes.loadDelayMillis())
        }
        // This runs after the optional delay, so breakoutIdState gets the request only once the
        // wait ends.
        monitor.breakoutIdState.value = monitor.buildRequest()
    }
}
