package o

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.utils.ObjectMapperFactory
import java.io.File
import org.robolectric.RuntimeEnvironment
import testsupport.ActivationScreens
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashPresenterTest {

    @Test
    fun syncScreenShowsTheSplash() {
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        val activity = controller.setup().get()
        activity.startSync("EXPO24", SyncParams())
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SyncFragment
        val view = screen.requireView()
        assertTrue(view.findViewById<View>(R.id.splash) is ScreenFitImageView)
        assertEquals("general.loading_data", view.findViewById<TextView>(R.id.text_loading)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.activation_horizontal_progress)!!.visibility)
    }

    @Test
    fun themesSponsorImagesShowOnTheSplash() {
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "sponsor.png")
        png.outputStream().use { Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val theme = ThemeHelper.getInstance().themeDoc
        ThemeHelper.getInstance().setThemeDoc(ObjectMapperFactory.getMapper().readTree(
            """{"navs":{"instantiation_nav":{"sponsors":{"images":["${Uri.fromFile(png)}"]}}}}"""))
        val activity = ActivationScreens.start()
        activity.startSync("EXPO24", SyncParams())

        val sponsors = { activity.findViewById<ImageView>(R.id.sponsors) }
        ActivationScreens.idle { sponsors()?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, sponsors()!!.visibility)
        assertEquals(8, (sponsors()!!.drawable as BitmapDrawable).bitmap.width)
        // Leaving the splash ends the rotation (its next run finds no activity).
        ThemeHelper.getInstance().setThemeDoc(theme)
        activity.navigator!!.popBackStack()
        ActivationScreens.idle()
    }
}
