/*
 * Turns an Int resource id into an android.resource Uri under the app's package name, or returns
 * null when the id has no resource entry.
 */
package o

import coil.map.Mapper
import coil.request.Options as ContinuationCallback
import android.content.Context
import android.content.res.Resources
import android.net.Uri

class ResourceIdMapper : Mapper<Any, Uri> {
    override fun map(data: Any, options: ContinuationCallback): Uri? {
        val resId = data as Int
        if (!isResourceId(resId, options.context)) return null
        return Uri.parse("android.resource://${options.context.packageName}/$resId")
    }

    private fun isResourceId(resId: Int, context: Context): Boolean {
        try {
            // A missing id throws NotFoundException, which becomes false.
            return context.resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            return false
        }
    }
}
