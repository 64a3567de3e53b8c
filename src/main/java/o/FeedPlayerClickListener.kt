/*
 * Handles a fullscreen tap on the wrapped player view by finding its hosting activity and having
 * FeedHelper open the player with both stored texts; the other view callbacks are ignored.
 */
package o

import app.VideoPlayerView as FeedPlayerView
import app.VideoPlayerViewListener as FeedPlayerViewListener
import com.prirero.android.helpers.FeedHelper
import common.ActivityHelper as ViewUtils

internal class FeedPlayerClickListener internal constructor(
  private val type: FeedPlayerView,
  private val firstText: String?,
  private val secondText: String,
) : FeedPlayerViewListener {
  override fun onFullscreenClicked() {
    val activity = ViewUtils.getPrireRoActivity(type)
    // Without an activity nothing opens.
    if (activity != null) {
      FeedHelper.openPlayer(activity, firstText, secondText)
    }
  }

  override fun onControlsVisibilityChanged(visible: Boolean) {}

  override fun onSubtitlesClicked() {}

}
