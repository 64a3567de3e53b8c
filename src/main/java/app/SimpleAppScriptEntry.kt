/*
 * Returns the script name and info it was built with from name() and scriptInfo().
 */
package app

import com.prirero.android.models.AppScriptInfo

abstract class SimpleAppScriptEntry(private val scriptName: String, private val info: AppScriptInfo) : AppScriptEntry(scriptName, info) {
    override fun name(): String = scriptName

    override fun scriptInfo(): AppScriptInfo = info

}
