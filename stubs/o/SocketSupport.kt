// Stand-in for Okio's internal socket helpers that o/NoOpEncryption.kt (Okio's socket timeout, a
// copy) calls: Okio's logger and its test for Android's recoverable getsockname assertion.
package o

import java.util.logging.Logger

internal object SocketSupport {
    private val logger = Logger.getLogger("okio.Okio")

    fun logger(): Logger = logger

    fun isRecoverable(e: AssertionError): Boolean =
        e.cause != null && e.message?.contains("getsockname failed") == true
}
