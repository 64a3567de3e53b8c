package o

/** Whether pushes may run the app's local handler scripts before a notification is shown. */
object LocalScripts {
    fun isEnabled(): Boolean = true
}
