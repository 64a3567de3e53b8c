package o

import app.VideoPlayerView
import app.VideoPlayerViewListener
import com.prirero.android.helpers.FeedHelper
import common.ActivityHelper

internal class FeedPlayerActionListener internal constructor(
  private val type: VideoPlayerView,
  private val firstText: String?,
  private val secondText: String,
) : VideoPlayerViewListener {
  override fun onFullscreenClicked() {
    val activity = ActivityHelper.getPrireRoActivity(type)
    if (activity != null) {
      // With no activity found for the view, opening is skipped without any feedback.
      FeedHelper.openPlayer(activity, firstText, secondText)
    }
  }

  override fun onControlsVisibilityChanged(visible: Boolean) {}

  override fun onSubtitlesClicked() {}

}
