/*
 * Accepts a reporter but only reads each error's message, never reporting it.
 */
package o

class ErrorMessageIgnorer(
    @Suppress("UNUSED_PARAMETER") source: ErrorReporter,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.message
    }
}
