// Stand-in for the error reporter that o/ErrorMessageForwarder.kt and o/ErrorMessageIgnorer.kt
// take (library type, not served).
package o

fun interface ErrorReporter {
    fun reportError(message: String?)
}
