package common

/** This app's version, as the templates report it (app_version). */
class AppInfo private constructor() {
    fun appVersion(): String = "2.18.0+1"

    /** How the app names itself to its support, e.g. in the subject of a contact mail: its version. */
    fun getDescription(): String = appVersion()

    companion object {
        @JvmField
        val instance = AppInfo()

        @JvmStatic
        fun getInstance(): AppInfo = instance

        /** The app's id (its package name), as the templates report it (app_id). */
        @JvmStatic
        fun appId(): String = app.App.appContext().packageName
    }
}
