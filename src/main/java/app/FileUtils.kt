package app

import java.io.File
import java.io.InputStream

/** File helpers used at start-up. */
object FileUtils {
    /** Deletes everything inside [directory], keeping the directory itself. */
    @JvmStatic
    fun cleanDirectory(directory: File) {
        directory.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Writes [input] to the file [name] in [dir] (replacing it) and closes the stream. */
    @JvmStatic
    fun writeToFile(input: InputStream, name: String, dir: File): File {
        val file = File(dir, name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
