/*
 * Logs the held throwable through the shared logger when invoked.
 */
package o

import common.Logger as ErrorLogger

class ErrorRethrowLambda(private val error: Throwable) {
    suspend operator fun invoke() =
        ErrorLogger.log(error)
}
