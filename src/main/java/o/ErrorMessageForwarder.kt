/*
 * Forwards each thrown error's message, which may be null, to the reporter.
 */
package o

class ErrorMessageForwarder(
    private val source: ErrorReporter,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        source.reportError(error.message)
    }
}
