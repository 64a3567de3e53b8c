/*
 * Binds a row image to an ImageView. When both the image text and the placeholder are empty, it
 * clears the bitmap. Otherwise it makes the view visible and loads the image through ImageLoader,
 * unless the view carries the no_placeholder tag.
 */
package o

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.honda.hondaevents.R
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

class RowImageBinder : ImageBinder() {

    override fun bindImage(
        text: String?,
        view: ImageView?,
        rowInfo: BaseRowInfo?,
        placeholderUrl: String?
    ) {
        // A null view is a no-op in both branches, and clearing here leaves visibility unchanged.
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(placeholderUrl)) {
            if (view == null) {
                return
            }

            view.setImageBitmap(null)
        } else {
            if (view == null) {
                return
            }

            view.visibility = View.VISIBLE

            // Views tagged with no_placeholder are cleared instead of loaded
            if (view.getTag(R.id.no_placeholder) != null) {
                view.setImageBitmap(null)
            } else {
                // A null placeholder reaches the loader as an empty string.
                val traceId: String = placeholderUrl.orEmpty()
                ImageLoader.load(text, view, placeholderUrl = traceId)
            }
        }
    }
}
