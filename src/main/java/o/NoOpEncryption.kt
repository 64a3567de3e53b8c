/*
 * Closing the socket makes blocked reads and writes on it fail, and newTimeoutException reports
 * such a failure as a SocketTimeoutException that chains any given cause. Close failures are
 * logged at WARNING level; an AssertionError is rethrown unless SocketSupport marks it
 * recoverable.
 */
package o

import okio.AsyncTimeout as WatchdogTimeout
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * A timeout that closes the wrapped socket when it fires.
 */
internal class NoOpEncryption(private val socket: Socket) : WatchdogTimeout() {
	override fun newTimeoutException(cause: IOException?): IOException {
		val ioe = SocketTimeoutException("timeout")
		if (cause != null) {
			ioe.initCause(cause)
		}
		return ioe
	}

	override fun timedOut() {
		try {
			socket.close()
		} catch (e: Exception) {
			SocketSupport.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
		} catch (e: AssertionError) {
			if (!SocketSupport.isRecoverable(e)) throw e
			SocketSupport.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
		}
	}
}
