package o

import com.prirero.android.helpers.FeedHelper

public class FeedPlayerActionListener internal constructor(
  private val type: FeedPlayerView,
  private val firstText: String?,
  private val secondText: String,
) : FeedPlayerViewListener {
  override fun onOpen() {
    val activity = ViewUtils.getPrireRoActivity(type)
    if (activity != null) {
      // With no activity found for the view, opening is skipped without any feedback.
      FeedHelper.openVideo(activity, firstText, secondText)
    }
  }

  override fun onStateChanged(value: Boolean) {}

  override fun onIdle() {}

}
