package app

import java.io.File

/** File helpers used at start-up. */
object FileUtils {
    /** Deletes everything inside [directory], keeping the directory itself. */
    @JvmStatic
    fun cleanDirectory(directory: File) {
        directory.listFiles()?.forEach { it.deleteRecursively() }
    }
}
