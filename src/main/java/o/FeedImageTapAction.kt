package o

import android.view.View
import androidx.navigation.Navigation
import coil.compose.AsyncImagePainter
import com.honda.hondaevents.R
import com.prirero.android.fragments.feed.FullscreenImageFragment
import app.ImageLoader
import com.prirero.android.helpers.FeedHelper
import common.ActivityHelper

/**
 * Tap handler for a feed image. The painter supplies the loaded image's request data when there is
 * no video url.
 */
class FeedImageTapAction(
    private val view: View,
    private val url: String?,
    private val link: String?,
    private val fragment: AsyncImagePainter
) : () -> Unit {
    override fun invoke() {
        // If no activity is found from the view, the tap does nothing.
        val activity = ActivityHelper.getPrireRoActivity(view) ?: return
        // A non-empty url plays in the player. A null or empty url falls through to the fullscreen
        // image.
        if (!url.isNullOrEmpty()) {
            FeedHelper.openPlayer(
                activity,
                null,
                ImageLoader.resolveImageUrl(url)
            )
        } else {
            // Without a video, the tap opens the loaded image in fullscreen.
            val imageUrl = fragment.request.data.toString()
            Navigation.findNavController(view).navigate(
                R.id.to_fragment_fullscreen_image,
                FullscreenImageFragment.fullscreenArgs(imageUrl),
                null,
                null
            )
        }
    }
}
