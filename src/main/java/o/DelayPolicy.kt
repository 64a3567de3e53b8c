package o

/** Whether a web view page's first load may wait (NoOpAdvancedRumMonitor: the attributes' load delay). */
interface DelayPolicy {
    fun isDelayEnabled(): Boolean
}

/** The app's policy: a page that asks for the delay gets it. */
object DefaultDelayPolicy : DelayPolicy {
    override fun isDelayEnabled(): Boolean = true
}
