package o

/**
 * Whether pushes may run the app's local handler scripts before a notification is shown: only while the app is in the
 * front, where its screens take the push in (PushMessageTask's broadcast); in the background the notification shows.
 */
object LocalScripts {
    fun isEnabled(): Boolean = core.AppState.isInForeground()
}
