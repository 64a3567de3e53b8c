package app

/** A profile write's outcome, handed to the profile's diagnostics callback on the profile's executor. */
object ProfileResult {
    class Notifier(private val profile: Profile, private val code: Int, private val data: Any?) : Runnable {
        override fun run() {
            profile.diagnostics?.onResultReceived(code, data)
        }
    }
}
