package common

import android.view.View
import androidx.navigation.Navigation
import com.honda.hondaevents.R
import com.prirero.android.fragments.feed.FullscreenImageFragment
import com.prirero.android.ui.player.PlayerFragment

/**
 * A tap on a feed item's image: plays its video in the player, else opens its link in a Custom
 * Tab, else shows the image full screen (as the Compose feed's o.FeedImageTapAction).
 */
class ImageClickListener(
    private val canClick: Boolean,
    private val linkUrl: String?,
    private val videoUrl: String?,
    private val imageUrl: String?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val navController = Navigation.findNavController(v)
        when {
            !videoUrl.isNullOrEmpty() ->
                navController.navigate(R.id.to_fragment_player, PlayerFragment.createArguments(videoUrl, null, true))
            canClick && !linkUrl.isNullOrEmpty() ->
                navController.navigate(R.id.to_custom_tab, CustomTabArgs.toBundle(linkUrl))
            !imageUrl.isNullOrEmpty() ->
                navController.navigate(R.id.to_fragment_fullscreen_image, FullscreenImageFragment.fullscreenArgs(imageUrl))
        }
    }
}
