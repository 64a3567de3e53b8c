package o

/**
 * Handles session errors by writing them to the session error outlet.
 *
 * @param e The error to handle.
 */
suspend fun handleSessionError(e: Throwable) {
    SessionErrorOutlet.write(e)
}
