/*
 * Renders a feed video in Compose by hosting a player view and sharing one controller between feed
 * items. The update block attaches the controller when playback is wanted and the controller is
 * free, and otherwise detaches it. A lifecycle observer repeats this on resume and pause until
 * disposal removes it. The runnable separately resets flags on the shared span object under locks.
 */
package o

import android.content.Context
import androidx.compose.foundation.layout.BoxScope as RepeatMode
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ImageLoader
import app.VideoPlayerView as FeedPlayerView
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import java.util.Arrays
import o.isSpanStillValid

public class FeedPlayerRunnable public constructor(
  public val `valid`: isSpanStillValid,
) : Runnable {
  public companion object {
    @JvmStatic
    @Composable
    public fun FeedVideo(
      sizeMode: RepeatMode,
      shouldPlay: Boolean,
      cachePath: String,
      feedPath: String,
      playerHash: String?,
      onEvent: Function1<LiveStreamEvent, Unit>,
    ) {
      val staticFeedPath: String = ImageLoader.resolveImageUrl(feedPath)
      val context: Context = LocalContext.current
      // The view is kept across recompositions and is rebuilt only when cachePath changes.
      val type = remember(cachePath) {
        FeedPlayerView(context).apply {
          setResizeModeToZoom()
        }
      }
      // This is recreated only when playerHash changes, so it keeps the onEvent from that
      // composition.
      val eventListener = remember(playerHash) {
        FeedPlayerEventListener(playerHash, onEvent)
      }
      AndroidView(
        factory = { type },
        modifier = with(sizeMode) {
          Modifier.padding(top = 8.dp).align(Alignment.Center)
        }.aspectRatio(1.77f).fillMaxWidth(),
        update = remember(shouldPlay, staticFeedPath, eventListener, playerHash) {
          { view: FeedPlayerView ->
            // Attaches the shared controller when playback is wanted and it is free, detaches it otherwise.
            if (shouldPlay && !NdkCrashLogRepository.requireWriter().active) {
              val instance = NdkCrashLogRepository.requireWriter()
              instance.active = true
              instance.play(staticFeedPath)
              instance.listeners.add(eventListener)
              view.setController(instance)
              view.setListener(
                FeedPlayerActionListener(
                  view,
                  playerHash,
                  staticFeedPath,
                ),
              )
            } else {
              // Playback is stopped before the controller is cleared, because afterwards
              // view.controller is null.
              view.controller?.listeners?.remove(eventListener)
              view.controller?.player?.playWhenReady = false
              view.setController(null)
              view.setListener(null)
            }
          }
        },
      )
      val lifecycle = LocalLifecycleOwner.current.lifecycle
      // Keyed on Unit, so the observer keeps the shouldPlay, path and listener of the first
      // composition.
      DisposableEffect(Unit) {
        val listener = FeedPlayerLifecycleObserver(
          shouldPlay,
          type,
          staticFeedPath,
          eventListener,
          playerHash,
        )
        lifecycle.addObserver(listener)
        val disposable = FeedPlayerLifecycleDisposable(lifecycle, listener, type, eventListener)
        onDispose(disposable::dispose)
      }
    }
  }

  public override fun run() {
    // The lock on valid is held while the tracker lock is taken, which gives a fixed
    // valid-then-tracker order.
    synchronized(`valid`) {
      this.`valid`.read = false
      // Clears the nested state flags while holding its own lock as well.
      val tracker = `valid`.AudioAttributesImplApi21Parcelizer
      synchronized(tracker) {
        // Every entry of write is cleared before RemoteActionCompatParcelizer is set to true.
        Arrays.fill(tracker.write, false)
        tracker.RemoteActionCompatParcelizer = true
      }
    }
  }

}
