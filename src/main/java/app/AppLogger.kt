package app

/**
 * The logger instance AppDependencies hands out (the static logging calls go to common.Logger):
 * it keeps the lines logged through it and sends them to the event's node.
 */
interface AppLogger {
    /** Writes [message] to the device log and keeps it for the next [publish]. */
    fun log(message: String)

    /** Sends the kept lines to the event's node (at app foreground and when the connection returns). */
    fun publish()
}
