/*
 * Ties a feed player view to its owner's lifecycle. On resume it claims the shared writer from
 * NdkCrashLogRepository, plays firstText and wires up the listeners. On pause it unwires them,
 * stops playback and clears the view.
 */
package o

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.VideoPlayerView as FeedPlayerView

internal class FeedPlayerLifecycleObserver internal constructor(
  private val enabled: Boolean,
  private val type: FeedPlayerView,
  private val firstText: String,
  private val listener: FeedPlayerEventListener,
  private val secondText: String?,
): DefaultLifecycleObserver {
  override fun onResume(owner: LifecycleOwner) {
    // Attaches the shared controller only when playback is wanted and the controller is free.
    if (enabled && !NdkCrashLogRepository.requireWriter().active) {
      val instance = NdkCrashLogRepository.requireWriter()
      // Marking it active before play makes the same check fail for other views while the flag
      // stays set.
      instance.active = true
      instance.play(firstText)
      // Removed again in onPause and on dispose, so repeated attaches do
      // not accumulate listeners.
      instance.listeners.add(listener)
      type.setController(instance)
      // The click listener receives secondText and then firstText, the reverse of this class's
      // order.
      type.setListener(
        FeedPlayerClickListener(
          type,
          secondText,
          firstText,
        ),
      )
    }
  }

  override fun onPause(owner: LifecycleOwner) {
    val player = type.controller
    if (player != null) {
      player.listeners.remove(listener)
    }
    // This must run before setController(null), which empties type.controller.
    type.controller?.player?.playWhenReady = false
    type.setController(null)
    type.setListener(null)
  }

  override fun onCreate(owner: LifecycleOwner) {}

  override fun onStart(owner: LifecycleOwner) {}

  override fun onStop(owner: LifecycleOwner) {}

  override fun onDestroy(owner: LifecycleOwner) {}

}
