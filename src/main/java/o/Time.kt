package o

/**
 * Closes the set-app-lock step (RumDataWriter.Companion): once the new code is saved and the view is
 * gone, the app lock counts as passed until the app next goes to the background.
 */
class Time(private val source: Any) : RumDataWriter.LockView.DismissListener {
    override fun onDismiss() {
        AppLockState.instance().unlocked = true
    }
}
