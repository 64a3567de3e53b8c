/*
 * Listens for signals and, when one carries a string video_breakout_id, stores it on the monitor,
 * sets the auto-join flag and appends an AutoJoin entry if isAutoJoin passes; each such signal
 * appends again, with no duplicate check.
 */
package o

import app.SignalWebSocketClient
import o.WebContent as DatadogNdkCrashHandler

class NoOpAdvancedRumMonitorBreakoutListener(private val monitor: NoOpAdvancedRumMonitor, context: String, signalName: String) : SignalWebSocketClient.SignalListener(context, signalName) {
    override fun onSignalReceived(signal: Map<String, Any?>) {
        super.onSignalReceived(signal)
        (signal["video_breakout_id"] as? String)?.let {
            monitor.videoBreakoutId = it
            monitor.autoJoinState.value = true
            if (monitor.isAutoJoin()) {
                monitor.attributesState.value = monitor.attributesState.value + DatadogNdkCrashHandler.AutoJoin
            }
        }
    }
}
