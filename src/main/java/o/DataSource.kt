package o

import java.io.Closeable
import okio.BufferedSource
import okio.Path

/**
 * Closeable; CachedDataSource.close releases its buffered source and deletes its written file.
 */
sealed class DataSource : Closeable {
    /** Get the [Key] of this source. */
    abstract fun key(): Key

    /**
     * Get the [BufferedSource] for this file.
     * The caller does not own the returned [BufferedCacheSource] and must not close it.
     */
    abstract fun source(): BufferedSource

    /** Get the [Path] for this file. */
    abstract fun writeFile(): Path

    /** Get the [Path] for this file iff it has been written. */
    abstract fun readFile(): Path?

    abstract class Key
}
