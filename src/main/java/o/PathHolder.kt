/*
 * Holds an optional path string and offers helpers that turn a content, document or file Uri into
 * a filesystem path, take a file's extension, and look up a Uri's MIME type. Document Uris are
 * routed by provider authority, and content Uris read the MediaStore data column through
 * queryDataColumn.
 */
package o

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.util.Locale

class PathHolder : BaseHolder() {
    @JvmField
    var path: String? = null

    fun updatePath(path: String?) {
        this.path = path
    }

    object FilePathResolver {

        /**
         * Returns the empty string for unhandled Uris, and null when a content query finds no row.
         */
        fun getFilePath(context: Context, uri: Uri): String? {
            var relpath: String? = ""
            // DocumentProvider
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // ExternalStorageProvider
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":").toTypedArray()
                    // A document id such as "primary:DCIM/x.jpg" splits into the volume "primary"
                    // and the relative part "DCIM/x.jpg".
                    val type = split[0]

                    if ("primary".equals(type, ignoreCase = true)) {
                        // The external storage root, a slash and the relative part; volumes other
                        // than primary fall through to the empty string.
                        relpath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        return relpath
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {

                    val id = DocumentsContract.getDocumentId(uri)
                    // The downloads document id is parsed as a number, and a non-numeric id falls
                    // through to the empty string.
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return relpath)
                    return queryDataColumn(context, contentUri, null, null)
                } else if ("com.android.providers.media.documents" == uri.authority) {

                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":").toTypedArray()

                    // Stays Uri.EMPTY when the type is not image, video or audio.
                    var contentUri: Uri = Uri.EMPTY

                    when (split[0]) {
                        "image" -> {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        "video" -> {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        "audio" -> {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                    }

                    val selection = "_id=?"
                    // The part after the colon is the row id, so "image:42" selects _id 42.
                    val selectionArgs = arrayOf(split[1])
                    return queryDataColumn(context, contentUri, selection, selectionArgs)
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // Other content Uris are queried for their data column directly.
                var path: String? = queryDataColumn(context, uri, null, null)
                if (path == null) {
                    // Google Photos content URIs fall back to their last path segment
                    val authority = uri.authority
                    if ("com.google.android.apps.photos.content" == authority || "com.google.android.apps.photos.contentprovider" == authority) {
                        // A null last segment returns the empty string.
                        path = uri.lastPathSegment ?: return relpath
                    }
                }
                return path
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // File Uris return their path, or the empty string when it is null.
                return uri.path ?: relpath
            }
            return relpath
        }

        @JvmStatic
        private fun queryDataColumn(context: Context,
                                    unit: Uri, selection: String?,
                                    selectionArgs: Array<String>?): String? {
            var cursor: Cursor? = null
            val column = MediaStore.MediaColumns.DATA
            val projection = arrayOf(column)

            try {
                cursor = context.contentResolver.query(unit, projection, selection, selectionArgs, null)
                // Only the first row is read, and getColumnIndexOrThrow throws if the data column
                // is absent; the finally block closes the cursor on every return or exception.
                if (cursor != null && cursor.moveToFirst()) {
                    val column_index = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(column_index)
                }
            } finally {
                cursor?.close()
            }
            // Returned when the query yields no cursor or no rows.
            return null
        }

        @JvmStatic
        fun getFileExtension(file: String): String {
            // Keeps the dot, so "a.tar.gz" gives ".gz" and a name with no dot gives "".
            val i = file.lastIndexOf(".")

            return if (i >= 0) {
                file.substring(i)
            } else ""
        }

        fun getMimeType(uri: Uri): String? {
            // Content Uris ask the app's resolver. Any other Uri has its extension lowercased in
            // the default locale and looked up in MimeTypeMap, and the result is null when the
            // type is unknown.
            val type = if ("content" == uri.scheme) {
                val cr = app.App.appContext().contentResolver
                cr.getType(uri)
            } else {
                val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
            }
            return type
        }
    }
}
