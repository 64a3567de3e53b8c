package o

import androidx.lifecycle.LifecycleOwner
import o.`LayoutIntrinsics$boringMetrics$2`

public class FeedPlayerLifecycleObserver internal constructor(
  private val enabled: Boolean,
  private val type: FeedPlayerView,
  private val firstText: String,
  private val listener: FeedPlayerEventListener,
  private val secondText: String?,
): `LayoutIntrinsics$boringMetrics$2` {
  override fun RemoteActionCompatParcelizer(owner: LifecycleOwner) {
    // Attaches the shared controller only when playback is wanted and the controller is free.
    if (enabled && !SharedFeedPlayer.getController().inUse) {
      val instance = SharedFeedPlayer.getController()
      instance.setActive(true)
      instance.load(firstText)
      // Removed again in AudioAttributesImplBaseParcelizer and on dispose, so repeated attaches do
      // not accumulate listeners.
      instance.statisticsListeners.add(listener)
      type.setController(instance)
      // Arguments are swapped here: secondText, which may be null, becomes the click listener's
      // firstText.
      type.setListener(
        FeedPlayerClickListener(
          type,
          secondText,
          firstText,
        ),
      )
    }
  }

  override fun AudioAttributesImplBaseParcelizer(owner: LifecycleOwner) {
    val player = type.controller
    if (player != null) {
      player.statisticsListeners.remove(listener)
    }
    // Playback is paused before the controller is released from the view.
    type.controller?.player?.setPlayWhenReady(false)
    type.setController(null)
    type.setListener(null)
  }

  override fun AudioAttributesCompatParcelizer(owner: LifecycleOwner) {}

  override fun IconCompatParcelizer(owner: LifecycleOwner) {}

  override fun read(owner: LifecycleOwner) {}

  override fun write(owner: LifecycleOwner) {}

}
