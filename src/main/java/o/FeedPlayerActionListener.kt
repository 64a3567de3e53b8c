/*
 * Opens the full player when the user taps fullscreen on the wrapped player view, passing both
 * stored texts on unchanged; the control-visibility and subtitle callbacks do nothing.
 */
package o

import app.VideoPlayerView as FeedPlayerView
import app.VideoPlayerViewListener as FeedPlayerViewListener
import com.prirero.android.helpers.FeedHelper
import common.ActivityHelper as ViewUtils

internal class FeedPlayerActionListener internal constructor(
  private val type: FeedPlayerView,
  private val firstText: String?,
  private val secondText: String,
) : FeedPlayerViewListener {
  override fun onFullscreenClicked() {
    val activity = ViewUtils.getPrireRoActivity(type)
    // If the view has no hosting activity, the tap is dropped.
    if (activity != null) {
      FeedHelper.openPlayer(activity, firstText, secondText)
    }
  }

  override fun onControlsVisibilityChanged(visible: Boolean) {}

  override fun onSubtitlesClicked() {}

}
