package o

import android.opengl.GLSurfaceView
import android.view.ViewGroup
import com.opentok.android.Publisher
import com.opentok.android.Stream
import com.opentok.android.Subscriber

data class VideoCallItem(
    val userId: String,
    val userName: String,
    val subscriber: Subscriber? = null,
    val coordinator: VideoCallCoordinator = VideoCallCoordinatorProvider.defaultInstance(),
    private val publisher: Publisher? = coordinator.publisherLazy.value,
    private val fakeId: Int = 0
) {
    val hasSubscriber = subscriber != null
    val nameKey: String = nameKeyOf(userName)
    val isScreenShare: Boolean
        get() = Stream.StreamVideoType.StreamVideoTypeScreen == subscriber?.stream?.streamVideoType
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

    fun applyZOrder(parent: ViewGroup, onTop: Boolean = false) {
        try {
            (subscriber?.view ?: publisher?.view)?.let {
                (it as? GLSurfaceView)?.setZOrderMediaOverlay(false)
                it.moveToParent(parent)
                (it as? GLSurfaceView)?.setZOrderMediaOverlay(onTop)
            }
        } catch (e: Exception) {
            // Failures are reported and swallowed, so callers carry on.
            ErrorReporter.report(e)
        }
    }

    companion object {
        @JvmStatic
        fun resetZOrder(item: VideoCallItem, parent: ViewGroup) {
            item.applyZOrder(parent, false)
        }
    }
}
