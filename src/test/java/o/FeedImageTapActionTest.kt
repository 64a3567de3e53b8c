package o

import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.fragments.feed.FullscreenImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedImageTapActionTest {

    private class BehindLanding : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
    }

    /** A tap on a feed image without a video opens the loaded image full screen. */
    @Test
    fun tapOnAnImageOpensItFullScreen() {
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = BehindLanding()
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val request = ImageRequest.Builder(activity).data("https://example.org/hall-b.png").build()
        val painter = AsyncImagePainter::class.java.getConstructor(ImageRequest::class.java, coil.ImageLoader::class.java)
            .newInstance(request, coil.ImageLoader(activity))

        FeedImageTapAction(activity.findViewById(R.id.nav_host_fragment)!!, null, null, painter).invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.fragment_fullscreen_image, activity.navigator?.currentDestination?.id)
        val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
        assertTrue(shown is FullscreenImageFragment && shown.view is ImageView)
    }
}
