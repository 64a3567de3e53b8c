package o

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConnectionStateReceiverTest {

    /** The landing page's tamper check throws in onCreate: the test begins behind it with an empty fragment. */
    private class EmptyLandingPage : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
    }

    @Test
    fun regainedConnectionShowsOnlineToastOnTheMainActivity() {
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = EmptyLandingPage()
        controller.setup()

        ConnectivityChangedReceiver.onConnected()
        shadowOf(Looper.getMainLooper()).idle()

        val text = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_message)
        assertEquals("offline.online", text!!.text.toString())
    }
}
