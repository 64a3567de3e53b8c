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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

/** Counts the rotator's finished runs: the test waits on its first image load (Glide, off the main thread), not on the clock. */
@Implements(SponsorImageRotator::class)
class ShadowSponsorImageRotator {
    @RealObject
    private lateinit var rotator: SponsorImageRotator

    @Implementation
    fun run() = try { reflector(Rotator::class.java, rotator).run() } finally { runs.release() }

    @ForType(SponsorImageRotator::class)
    interface Rotator { @Direct fun run() }

    companion object { val runs = Semaphore(0) }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSponsorImageRotator::class])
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
        ActivationScreens.idle { sponsors() != null }
        // The first run has loaded the image and posted it to the main thread (the minute only guards against a hang).
        assertTrue(ShadowSponsorImageRotator.runs.tryAcquire(1, TimeUnit.MINUTES))
        ActivationScreens.idle()
        assertEquals(View.VISIBLE, sponsors()!!.visibility)
        assertEquals(8, (sponsors()!!.drawable as BitmapDrawable).bitmap.width)
        // Leaving the splash ends the rotation (its next run finds no activity).
        ThemeHelper.getInstance().setThemeDoc(theme)
        activity.navigator!!.popBackStack()
        ActivationScreens.idle()
    }

    /** The sync screen's splash shows the app's phone background (assets/theme/background_phone.png) behind the splash. */
    @Test
    fun theSplashShowsTheBackgroundImage() {
        val activity = ActivationScreens.start()
        activity.startSync("EXPO24", SyncParams())
        val splash = { activity.findViewById<ImageView>(R.id.splash)?.drawable }
        ActivationScreens.idle { splash() != null }
        assertTrue(splash() is BitmapDrawable)
    }

    /** A theme node's variants that all match this device (a phone held upright) all apply to the splash title. */
    @Test
    fun everyMatchingThemeVariantStylesTheSplashText() {
        val theme = ThemeHelper.getInstance().themeDoc
        ThemeHelper.getInstance().setThemeDoc(ObjectMapperFactory.getMapper().readTree(
            """{"navs":{"instantiation_nav":{"title":{"_phone":{"font_color":"#FF0000"},"_portrait":{"alignment":"right"}}}}}"""))
        val activity = ActivationScreens.start()
        activity.startSync("EXPO24", SyncParams())
        ActivationScreens.idle { activity.findViewById<TextView>(R.id.text_loading) != null }
        val text = activity.findViewById<TextView>(R.id.text_loading)!!
        ThemeHelper.getInstance().setThemeDoc(theme)
        assertEquals(Color.RED, text.currentTextColor)
        assertEquals(Gravity.RIGHT, text.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
    }
    /** Turned to landscape (the activity is recreated), the splash title takes the theme's landscape variant, not the upright one resolved before. */
    @Test
    fun aTurnedSplashTakesTheOtherOrientationsVariant() {
        val theme = ThemeHelper.getInstance().themeDoc
        ThemeHelper.getInstance().setThemeDoc(ObjectMapperFactory.getMapper().readTree(
            """{"navs":{"instantiation_nav":{"title":{"_portrait":{"alignment":"right"},"_landscape":{"alignment":"left"}}}}}"""))
        val controller = ActivationScreens.controller()
        controller.get().startSync("EXPO24", SyncParams())
        val text = { controller.get().findViewById<TextView>(R.id.text_loading) }
        ActivationScreens.idle { text() != null }
        assertEquals(Gravity.RIGHT, text()!!.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        ActivationScreens.idle { text() != null }
        ThemeHelper.getInstance().setThemeDoc(theme)
        RuntimeEnvironment.setQualifiers("+port")
        assertEquals(Gravity.LEFT, text()!!.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
    }
}
