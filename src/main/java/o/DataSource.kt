package o

import java.io.Closeable
import okio.BufferedSource as CacheSource
import okio.Path as CacheFile

/**
 * Closeable; CachedDataSource.close releases its buffered source and deletes its written file.
 */
sealed class DataSource : Closeable {
    /** Get the [Key] of this source. */
    abstract fun key(): Key

    /**
     * Get the [CacheSource] for this file.
     * The caller does not own the returned [BufferedCacheSource] and must not close it.
     */
    abstract fun source(): CacheSource

    /** Get the [CacheFile] for this file. */
    abstract fun writeFile(): CacheFile

    /** Get the [CacheFile] for this file iff it has been written. */
    abstract fun readFile(): CacheFile?

    abstract class Key
}
