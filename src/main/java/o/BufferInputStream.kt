/*
 * Adapts an okio Buffer to java.io.InputStream. Each read consumes bytes from the buffer, and
 * close does nothing, so the buffer stays usable afterwards.
 */
package o

import java.io.EOFException
import java.io.InputStream

public class BufferInputStream(private val buffer: okio.Buffer) : InputStream() {

    @Throws(EOFException::class)
    override fun read(): Int {
        // Masks the byte to 0..255, so a stored 0xff returns 255 instead of -1, which stays
        // reserved for an empty buffer.
        return if (buffer.size > 0L) buffer.readByte().toInt() and 0xff else -1
    }

    override fun read(sink: ByteArray, offset: Int, byteCount: Int): Int {
        return buffer.read(sink, offset, byteCount)
    }

    override fun available(): Int {
        return minOf(buffer.size, Int.MAX_VALUE.toLong()).toInt()
    }

    override fun close() {
        // Do nothing.
    }

    override fun toString(): String {
        return "$buffer.inputStream()"
    }
}
