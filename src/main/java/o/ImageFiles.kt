package o

import java.io.File
import java.io.InputStream

/**
 * Writes images to files.
 */
object ImageFiles {
    /** Copies the stream into [dir]/[fileName] (replacing it) and returns the file. */
    fun save(input: InputStream, fileName: String, dir: File?): File {
        val file = File(dir, fileName)
        file.outputStream().use { input.copyTo(it) }
        return file
    }
}
