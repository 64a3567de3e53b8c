/*
 * A SourceInfo.Entry carrying a nullable Uri.
 */
package app

import android.net.Uri

class UriEntry(val uri: Uri?) : SourceInfo.Entry()
