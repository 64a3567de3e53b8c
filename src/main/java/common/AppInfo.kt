package common

/** This app's version, as the templates report it (app_version). */
class AppInfo private constructor() {
    fun appVersion(): String = "2.18.0+1"

    companion object {
        @JvmField
        val instance = AppInfo()
    }
}
