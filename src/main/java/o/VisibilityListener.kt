package o

/** Told when a view is shown and hidden (NoOpAdvancedRumMonitor.HelpBoxVisibilityListener). */
interface VisibilityListener {
    fun onShow()
    fun onHide()
}
