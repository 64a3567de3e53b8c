/*
 * Describes one participant tile in a video call: a remote user backed by a Subscriber, or the
 * local user backed by the Publisher the coordinator held when the item was built. Its getters
 * read audio, video and screen-share state from the subscriber's stream first and fall back to the
 * publisher, and applyZOrder moves the matching video view into a given parent.
 */
package o

import android.opengl.GLSurfaceView
import android.view.ViewGroup
import com.opentok.android.Publisher
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import app.AppDependencies
import app.VideoCallManager
import common.InitialsHelper
import common.Logger

data class VideoCallItem(
    val userId: String,
    val userName: String,
    val subscriber: Subscriber? = null,
    val coordinator: VideoCallManager = AppDependencies.videoCallManager,
    private val publisher: Publisher? = coordinator.publisherFlow.value,
    private val fakeId: Int = 0
) {
    val hasSubscriber = subscriber != null
    val nameKey: String = InitialsHelper.getInitials(userName).orEmpty()
    val isScreenShare: Boolean
        get() = Stream.StreamVideoType.StreamVideoTypeScreen == subscriber?.stream?.streamVideoType
    /**
     * All screen shares get one fixed label, other subscribed users their userId, and items
     * without a subscriber their fakeId.
     */
    val label: String
        get() = if (isScreenShare) {
            "VideoCallCoordinator.SCREEN_SHARE"
        } else if (hasSubscriber) {
            userId
        } else {
            fakeId.toString()
        }
    val isAudioOn: Boolean
        get() = subscriber?.stream?.hasAudio() ?: publisher?.publishAudio ?: false
    val isVideoOn: Boolean
        get() = subscriber?.stream?.hasVideo() ?: publisher?.publishVideo ?: false
    /** The active speaker: the subscriber heard last (first of the manager's subscriberOrder). */
    val isSpeaking: Boolean
        get() = subscriber != null && coordinator.subscriberOrder.firstOrNull() == subscriber

    fun applyZOrder(parent: ViewGroup, onTop: Boolean = false) {
        try {
            (subscriber?.view ?: publisher?.view)?.let {
                (it as? GLSurfaceView)?.setZOrderMediaOverlay(false)
                (it.parent as? ViewGroup)?.removeView(it)
                // The view is detached from its old parent first, since adding a view that already
                // has a parent throws.
                parent.addView(it)
                (it as? GLSurfaceView)?.setZOrderMediaOverlay(onTop)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    companion object {
        @JvmStatic
        fun resetZOrder(item: VideoCallItem, parent: ViewGroup) {
            item.applyZOrder(parent, false)
        }
    }
}
