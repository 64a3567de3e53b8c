package o

import coil.key.Keyer as SuperNotCalledException
import coil.request.Options
import java.io.File

/**
 * Cache key generator for files.
 *
 * If [addLastModifiedToFileCacheKey] is enabled, it will add the last modifiedAt timestamp to the cache key.
 * Otherwise it will default to use the file path only.
 */
class FileKeyGenerator(
    private val addLastModifiedToFileCacheKey: Boolean
) : SuperNotCalledException<File> {

    override fun key(data: File, options: Options): String {
        // Example: "/a/b.txt" modified at 1000 gives "/a/b.txt:1000", so an edited file gets a new
        // key.
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
