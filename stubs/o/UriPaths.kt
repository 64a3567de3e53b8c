// Stand-in for the Uri helpers that o/UriToFile.kt (Coil's file Uri mapper, a copy) calls; Coil keeps
// its own internal. A content Uri is one with the "content" scheme; a local path resolves when the
// Uri has a first path segment.
package o

import android.net.Uri

val Uri.isContentUri: Boolean
    get() = scheme == "content"

fun Uri.resolveLocalPath(): String? = pathSegments.firstOrNull()
