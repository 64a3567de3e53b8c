// Stand-in for the random-access source base of app/RandomAccessFileSource.kt (library type, not
// served).
package app

abstract class RandomAccessSourceBase : java.io.Closeable {
    abstract fun length(): Long

    abstract fun readAt(position: Long, buffer: ByteArray, offset: Int, length: Int): Int
}
