/*
 * Closeable source that reads a requested byte count into a SegmentBuffer, returning a Long, and
 * reports its timeout as Telemetry.
 */
package o

import java.io.Closeable
import java.io.IOException

interface ByteSource : Closeable {
    @Throws(IOException::class)
    override fun close()

    @Throws(IOException::class)
    fun read(sink: SegmentBuffer, byteCount: Long): Long

    fun timeout(): Telemetry
}
