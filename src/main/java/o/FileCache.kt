package o

import android.os.StatFs

import java.io.Closeable
import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** A cache whose entries are kept as files in a directory, bounded in size. */
interface FileCache {
    /** Returns a snapshot of the entry named `key`. */
    @Throws(IOException::class)
    operator fun get(key: String?): Snapshot?

    /** Returns an editor for the entry named `key`. */
    @Throws(IOException::class)
    fun edit(key: String?): Editor?

    /** Returns the file system used to access the data in the cache. */
    fun fileSystem(): ViewAttributesProvider

    class Builder {
        private var directory: onReceivedSslError? = null
        private var maxSizePercent = 0.02 // 2%
        private var minimumSize = 10L * 1024 * 1024 // 10 MiB
        private var maximumSize = 250L * 1024 * 1024 // 250 MiB
        private var fileSystem: ViewAttributesProvider = ViewAttributesProvider.write
        private var dispatcher: CoroutineDispatcher = Dispatchers.IO

        fun directory(directory: File): Builder {
            this.directory = `TelemetryEventHandler$EventIdentity`.IconCompatParcelizer(directory.toString(), false)
            return this
        }

        fun build(): FileCache {
            val directory = checkNotNull(this.directory) { "directory == null" }

            // The size is a share of the volume's total space, kept between the minimum and maximum size.
            val size =
                when {
                    maxSizePercent > 0.0 -> fun(): Long {
                        try {
                            val statFs = StatFs(File(directory.toString()).absolutePath)
                            val available = maxSizePercent * statFs.blockCountLong * statFs.blockSizeLong
                            return available.toLong()
                                .coerceIn(minimumSize, maximumSize)
                        } catch (e: Exception) {
                            return minimumSize
                        }
                    }()
                    else -> 0L
                }
            return FragmentState(size, directory, fileSystem, dispatcher)
        }
    }

    interface Editor {
        @Throws(IOException::class)
        fun source(): onReceivedSslError

        @Throws(IOException::class)
        fun snapshot(): Snapshot

        @Throws(IOException::class)
        fun sink(): onReceivedSslError

        @Throws(IOException::class)
        fun commit()
    }

    interface Snapshot : Closeable {
        @Throws(IOException::class)
        fun edit(): Editor?

        fun source(): onReceivedSslError

        fun sink(): onReceivedSslError
    }
}
