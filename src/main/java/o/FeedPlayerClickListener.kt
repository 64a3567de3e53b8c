package o

import com.prirero.android.helpers.FeedHelper

public class FeedPlayerClickListener internal constructor(
  private val type: FeedPlayerView,
  private val firstText: String?,
  private val secondText: String,
) : FeedPlayerViewListener {
  override fun onOpen() {
    val activity = ViewUtils.getPrireRoActivity(type)
    if (activity != null) {
      // firstText may be null; with no activity found for the view, nothing opens.
      FeedHelper.openVideo(activity, firstText, secondText)
    }
  }

  override fun onStateChanged(value: Boolean) {}

  override fun onIdle() {}

}
