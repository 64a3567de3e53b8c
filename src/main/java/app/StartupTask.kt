package app

/**
 * One step of the application's start.
 */
internal interface StartupTask {
    fun run()
}
