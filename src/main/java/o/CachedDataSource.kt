/*
 * Keeps cached bytes either as an open buffered source or as a temporary file in the cache
 * directory, and switches to the file when writeFile is called. Every method but close locks on
 * the instance and fails once closed is set. close releases any open source and deletes any
 * written file.
 */
package o

import java.io.File
import okhttp3.internal.closeQuietly
import okio.BufferedSource as CacheSource
import okio.FileSystem
import okio.Path as CacheFile
import okio.Path.Companion.toPath
import okio.buffer

class CachedDataSource(
    source: CacheSource?,
    private val cacheDirectory: File,
    private val cacheKey: DataSource.Key
) : DataSource() {

    private var cachedSource: CacheSource? = source

    private var cachedFile: CacheFile? = null

    private var closed = false

    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    override fun key(): DataSource.Key = cacheKey

    override fun source(): CacheSource {
        synchronized(this) {
            check(!closed) { "closed" }

            cachedSource?.let { return it }

            // With no open source, a file must already have been written, or the !! throws.
            val source = FileSystem.SYSTEM.source(cachedFile!!)
            val bufferedSource = source.buffer()
            cachedSource = bufferedSource
            return bufferedSource
        }
    }

    override fun writeFile(): CacheFile {
        synchronized(this) {
            check(!closed) { "closed" }

            cachedFile?.let { return it }

            val tmpFile = File.createTempFile("tmp", null, cacheDirectory)
            val file = tmpFile.toString().toPath(false)
            val sink = FileSystem.SYSTEM.sink(file, false).buffer()
            // Copies the whole source before closing and clearing it, so later calls return the
            // cached file without copying again.
            sink.use { sink.writeAll(cachedSource!!) }
            cachedSource?.closeQuietly()
            cachedSource = null
            cachedFile = file
            return file
        }
    }

    override fun readFile(): CacheFile? {
        synchronized(this) {
            check(!closed) { "closed" }

            return cachedFile
        }
    }

    override fun close() {
        synchronized(this) {
            closed = true
            cachedSource?.closeQuietly()
            cachedFile?.let { FileSystem.SYSTEM.delete(it, false) }
        }
    }
}
