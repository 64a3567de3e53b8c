/*
 * Turns player statistics callbacks into LiveStreamEvent objects and hands each one to the onEvent
 * callback given at construction; the other player callbacks are empty.
 */
package o

import app.SubtitleTrack
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import o.PlayerEventListener as PlayerStatisticsListener

public class FeedPlayerEventListener internal constructor(
  private val key: String?,
  private val onEvent: Function1<LiveStreamEvent, Unit>,
) : PlayerStatisticsListener {
  override fun sendStatistics(
    category: String,
    action: String?,
    sourceType: String?,
    sourceName: String?,
    label: String?,
    value: String,
    index: Int,
    count: Int,
    duration: Long,
    extra: String,
  ) {
    // Without a key, no event is built or sent.
    if (key == null) {
      return
    }

    // The group is always "video"; source, count and duration go into a nested PlayerEvent, the
    // network type is read at send time, and extra becomes a one-element list.
    val event = LiveStreamEvent(
      key,
      "video",
      LiveStreamEvent.PlayerEvent(
        LiveStreamEvent.PlayerEvent.Source(
          sourceType,
          sourceName,
        ),
        count,
        duration,
      ),
      LiveStreamEvent.NetworkInfo(
        NetworkUtils.getNetworkType(),
      ),
      action,
      category,
      index,
      label,
      value,
      listOf(extra),
    )

    onEvent(event)
  }

  override fun onLoadingChanged(loading: Boolean) {}

  override fun onMetaData(
    metaData: Map<String, Any>,
  ) {}

  override fun onMutedStateChanged(muted: Boolean) {}

  override fun onRenderedFirstFrame() {}

  override fun onSubtitlesTracksInfoChanged(list: List<SubtitleTrack>) {}

}
