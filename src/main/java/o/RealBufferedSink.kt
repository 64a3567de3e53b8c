/*
 * Buffers writes in memory and passes them on to the wrapped Sink. Each write method appends to
 * bufferData and then calls emitCompleteSegments, which sends only full segments. A partial tail
 * stays buffered until emit, flush or close sends it. Once close has run, the closed flag makes
 * later checked calls fail. close writes any remaining bytes, always closes the sink, and rethrows
 * the first failure.
 */
package o

import java.nio.ByteBuffer
import okio.ByteString

class RealBufferedSink(private val sink: Sink) : BufferedSink {
    /**
     * Set only by close, and never cleared.
     */
    private var closed: Boolean = false
    @JvmField
    val bufferData = Buffer()

    override fun buffer(): Buffer {
        return bufferData
    }

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result: Int = bufferData.write(source)
        emitCompleteSegments()
        return result
    }

    override fun isOpen(): Boolean {
        return !closed
    }

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        bufferData.write(source, byteCount)
        emitCompleteSegments()
    }

    override fun write(byteString: ByteString): BufferedSink {
        check(!closed) { "closed" }
        byteString.write(bufferData, 0, byteString.size)
        return emitCompleteSegments()
    }

    override fun writeUtf8(string: String): BufferedSink {
        check(!closed) { "closed" }
        bufferData.writeUtf8(string, 0, string.length)
        return emitCompleteSegments()
    }

    override fun write(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        bufferData.write(source, 0, source.size)
        return emitCompleteSegments()
    }

    override fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink {
        check(!closed) { "closed" }
        bufferData.write(source, offset, byteCount)
        return emitCompleteSegments()
    }

    override fun writeAll(source: Source): Long {
        var totalBytesRead = 0L
        while (true) {
            // Reads up to 8192 bytes per pass; -1 marks the end of the source. writeAll has no
            // closed check of its own, but emitCompleteSegments runs one after each read.
            val readCount: Long = source.read(bufferData, 8192)
            if (readCount == -1L) break
            totalBytesRead += readCount
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    override fun writeByte(b: Int): BufferedSink {
        check(!closed) { "closed" }
        bufferData.writeByte(b)
        return emitCompleteSegments()
    }

    override fun writeShort(s: Int): BufferedSink {
        check(!closed) { "closed" }
        bufferData.writeShort(s)
        return emitCompleteSegments()
    }

    override fun writeInt(i: Int): BufferedSink {
        check(!closed) { "closed" }
        bufferData.writeInt(i)
        return emitCompleteSegments()
    }

    fun writeIntLe(i: Int): BufferedSink {
        check(!closed) { "closed" }
        bufferData.writeInt(i.reverseBytes())
        return emitCompleteSegments()
    }

    override fun writeLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        bufferData.writeLong(v)
        return emitCompleteSegments()
    }

    override fun writeLongLe(v: Long): BufferedSink {
        check(!closed) { "closed" }
        bufferData.writeLongLe(v)
        return emitCompleteSegments()
    }

    override fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }
        // Only full segments are sent; the leftover tail stays in bufferData for later writes to
        // fill.
        val byteCount: Long = bufferData.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(bufferData, byteCount)
        return this
    }

    override fun emit(): BufferedSink {
        check(!closed) { "closed" }
        // Unlike emitCompleteSegments, this sends every buffered byte, but it does not flush the
        // sink.
        val byteCount: Long = bufferData.size
        if (byteCount > 0L) sink.write(bufferData, byteCount)
        return this
    }

    override fun flush() {
        check(!closed) { "closed" }
        if (bufferData.size > 0L) {
            sink.write(bufferData, bufferData.size)
        }
        // The buffered bytes are written first so that the sink's flush covers everything written
        // here.
        sink.flush()
    }
    override fun close() {
        // Repeat calls to close return without doing anything.
        if (closed) return

        // Failures are held here so that sink.close still runs after a failed write. Only the
        // first failure is rethrown.
        var thrown: Throwable? = null
        try {
            if (bufferData.size > 0L) {
                sink.write(bufferData, bufferData.size)
            }
        } catch (t: Throwable) {
            thrown = t
        }
        try {
            sink.close()
        } catch (t: Throwable) {
            if (thrown == null) {
                thrown = t
            }
        }
        // Set even when a step above threw, so this object cannot be used after close.
        closed = true
        if (thrown != null) throw thrown
    }

    /**
     * Uses the sink's timeout; this class has no timeout of its own.
     */
    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun toString(): String {
        return "buffer($sink)"
    }
}
