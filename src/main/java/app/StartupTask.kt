package app

/** A piece of work the Application runs once while it starts. */
interface StartupTask {
    fun run()
}
