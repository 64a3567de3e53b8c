package o

import app.VideoPlayerView
import app.VideoPlayerViewListener
import com.prirero.android.helpers.FeedHelper
import common.ActivityHelper

internal class FeedPlayerClickListener internal constructor(
  private val type: VideoPlayerView,
  private val firstText: String?,
  private val secondText: String,
) : VideoPlayerViewListener {
  override fun onFullscreenClicked() {
    val activity = ActivityHelper.getPrireRoActivity(type)
    if (activity != null) {
      // firstText may be null; with no activity found for the view, nothing opens.
      FeedHelper.openPlayer(activity, firstText, secondText)
    }
  }

  override fun onControlsVisibilityChanged(visible: Boolean) {}

  override fun onSubtitlesClicked() {}

}
