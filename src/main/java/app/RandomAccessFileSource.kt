/*
 * Reads a RandomAccessFile at given positions, locking on this object so that a seek and the reads
 * after it never interleave with other calls on it.
 */
package app

import java.io.RandomAccessFile

class RandomAccessFileSource(
    private val file: RandomAccessFile
) : RandomAccessSourceBase() {
    override fun length(): Long {
        synchronized(this) {
            return file.length()
        }
    }

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
        synchronized(this) {
            file.seek(position)
            var totalRead = 0
            // One read may return fewer bytes than asked, so this loops until the request is
            // filled; asking 100 and getting 60 then 40 returns 100.
            while (totalRead < length) {
                val read = file.read(buffer, offset + totalRead, length - totalRead)
                if (read == -1) {
                    // Returns -1 only if end of file comes before any byte; otherwise the short
                    // count is returned.
                    return if (totalRead == 0) -1 else totalRead
                }
                totalRead += read
            }
            return totalRead
        }
    }

    override fun close() {
        synchronized(this) {
            file.close()
        }
    }
}
