/*
 * Writes the ByteBuffer into a new MemoryBuffer and wraps it as memory-sourced SourceFetchedData,
 * with no mime type. The buffer's position is set to zero afterwards, even if the write throws.
 */
package o

import coil.decode.DataSource
import java.nio.ByteBuffer

class ByteBufferDecoder(
    private val buffer: ByteBuffer,
    private val callback: ContinuationCallback
) : DataFetcher {

    override suspend fun fetch(): FetchedData {
        return try {
            MemoryBuffer().apply { write(buffer) }
        } finally {
            // Rewind so the buffer can be read again.
            buffer.position(0)
        }.let { source ->
            SourceFetchedData(BufferDecodeSource(source, ContextUtils.fromContext(callback.context), null), null, DataSource.MEMORY)
        }
    }

    class Factory : DataFetcher.Factory {
        override fun create(data: Any, callback: ContinuationCallback): DataFetcher {
            // The cast throws ClassCastException when the data is not a ByteBuffer.
            return ByteBufferDecoder(data as ByteBuffer, callback)
        }
    }
}
