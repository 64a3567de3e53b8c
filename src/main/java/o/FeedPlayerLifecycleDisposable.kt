/*
 * Undoes the feed player setup when its composition is disposed: it unregisters the lifecycle
 * observer, detaches the event listener from whatever controller the view holds, then clears the
 * view's controller and click listener.
 */
package o

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import app.VideoPlayerView as FeedPlayerView

internal class FeedPlayerLifecycleDisposable(
  private val lifecycle: Lifecycle,
  private val observer: FeedPlayerLifecycleObserver,
  private val type: FeedPlayerView,
  private val listener: FeedPlayerEventListener,
): DisposableEffectResult {
  override fun dispose() {
    lifecycle.removeObserver(observer)
    val player = type.controller
    if (player != null) {
      player.listeners.remove(listener)
    }
    type.setController(null)
    type.setListener(null)
  }

}
