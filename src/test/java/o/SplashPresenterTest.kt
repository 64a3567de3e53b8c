package o

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.utils.ObjectMapperFactory
import java.io.File
import org.robolectric.RuntimeEnvironment
import testsupport.ActivationScreens
import com.honda.hondaevents.R
import com.prirero.android.fragments.sync.data.SyncParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashPresenterTest {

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
