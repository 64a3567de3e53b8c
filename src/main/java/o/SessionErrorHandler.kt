package o

import common.logError

/**
 * Handles session errors by writing them to the app's error log.
 *
 * @param e The error to handle.
 */
suspend fun handleSessionError(e: Throwable) {
    e.logError()
}
