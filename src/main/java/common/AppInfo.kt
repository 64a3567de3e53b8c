package common

import app.App

/** The running app's name and version, as its package declares them. */
class AppInfo private constructor() {
    fun appVersion(): String {
        val context = App.getInstance()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /** "<app name> <version>", e.g. in the subject of a contact mail. */
    fun getDescription(): String {
        val context = App.getInstance()
        return "${context.applicationInfo.loadLabel(context.packageManager)} ${appVersion()}"
    }

    companion object {
        @JvmStatic
        val instance = AppInfo()

        @JvmStatic
        fun getInstance(): AppInfo = instance
    }
}
