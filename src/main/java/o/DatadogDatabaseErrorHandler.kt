/*
 * Sink-style contract: write byteCount bytes from an okio Buffer, with flush, close and a timeout.
 * I/O failures surface as IOException.
 */
package o

import okio.Timeout as Telemetry
import okio.Buffer as DataBuffer
import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface DatadogDatabaseErrorHandler : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: DataBuffer, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    fun timeout(): Telemetry

    @Throws(IOException::class)
    override fun close()
}
