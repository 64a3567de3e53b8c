/*
 * Feed item holding a label, a loading flag and an optional script action.
 */
package o

import com.prirero.android.models.AppScriptInfo
import java.util.UUID
import o.FeedItem as ActionItem

data class LoadMoreAction private constructor(
        val label: String,
        val isLoading: Boolean = false,
        override val action: AppScriptInfo?,
        override val id: String
) : ActionItem(id, action) {
    /**
     * Mints a new UUID per call, so identical labels never compare equal; isLoading stays false.
     */
    constructor(label: String, action: AppScriptInfo?) : this(label, action = action, id = UUID.randomUUID().toString())
}
