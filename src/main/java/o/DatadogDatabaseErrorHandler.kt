package o

import okio.Timeout
import okio.Buffer
import java.io.Closeable
import java.io.Flushable
import java.io.IOException

/**
 * Writes, flush and close may throw IOException on failure.
 */
interface DatadogDatabaseErrorHandler : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun close()
}
