package shared

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/** A feed element that shows a video (its [videoUrl] is empty when it has none). */
interface VideoComponent {
    val videoUrl: String?
}

/** A feed element that shows a live stream (its [streamUrl] is empty when it has none). */
interface StreamComponent {
    val streamUrl: String?
}

/** The feed's one playing video: the id of the block whose video plays, or none. */
class PlaybackTracker {
    /** Set while the feed's videos must not play. */
    var disabled = false

    var activeId: String? = null

    /** Ends the playback: no block plays. */
    fun stop() {
        activeId = null
    }
}

/** The state the feed's composables share across screens. */
object StateSupport {
    private val tracker = PlaybackTracker()

    fun playbackTracker(): PlaybackTracker = tracker
}

/** Whether the feed may play its videos. */
object VideoPolicy {
    fun playbackDisabled(): Boolean = StateSupport.playbackTracker().disabled
}

/**
 * Follows the list's scroll: the first visible block among [playableIds] becomes the playing one
 * ([playableItemId]); none when no playable block is visible.
 */
class VisibleVideoTracker(
    private val listState: LazyListState,
    private val playableItemId: MutableState<String?>,
    private val playableIds: List<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.key }.firstOrNull { it in playableIds } }
            .collect { id ->
                if (!VideoPolicy.playbackDisabled()) {
                    playableItemId.value = id as String?
                    StateSupport.playbackTracker().activeId = id
                }
            }
    }
}
