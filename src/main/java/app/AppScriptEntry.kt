package app

import com.prirero.android.models.AppScriptInfo

/** A named app script: the name it is listed under and the script it runs. */
abstract class AppScriptEntry(val entryName: String, val entryInfo: AppScriptInfo) {
    abstract fun name(): String

    abstract fun scriptInfo(): AppScriptInfo
}
