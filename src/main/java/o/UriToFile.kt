package o

import coil.request.Options as TransformOptions
import android.net.Uri
import java.io.File

class UriToFile : Transformer<Uri, File> {
    override fun transform(input: Uri, options: TransformOptions): File? {
        val useful = when {
            // Content URIs never map to a file.
            input.isContentUri -> false
            // Only an absolute path with no scheme or "file", which resolves locally, qualifies.
            input.scheme == null || input.scheme == "file" -> input.path.orEmpty().startsWith('/') && input.resolveLocalPath() != null
            else -> false
        }
        if (!useful) return null
        // Drop the scheme so that only the path is turned into a file
        val toParse = if (input.scheme == null) input else input.buildUpon().scheme(null).build()
        return File(toParse.toString())
    }
}
