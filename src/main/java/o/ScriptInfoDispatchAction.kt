/*
 * No-argument action that clears a flag, then passes a monitor's id and an entry's script info to
 * a callback.
 */
package o

import com.prirero.android.models.AppScriptInfo

internal class ScriptInfoDispatchAction(
    private val callback: (String, AppScriptInfo) -> Unit,
    private val monitor: VitalMonitorItem,
    private val reader: VitalMonitorItem.Entry,
    private val flag: BooleanFlag<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The flag is set to false before the callback is called, so it is already false while the
        // callback runs.
        ScriptInfoScreen.setFlag(flag, false)
        callback(monitor.id(), reader.scriptInfo)
    }
}
