package blocks

import com.prirero.android.models.AppScriptInfo
import o.FeedItem

/** An element that holds a thread's place until its replies arrive; an inline block's updates drop it. */
open class PlaceholderBlock(id: String, action: AppScriptInfo?) : FeedItem(id, action)
