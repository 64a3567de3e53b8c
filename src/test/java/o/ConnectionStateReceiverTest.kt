package o

import android.content.Intent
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConnectionStateReceiverTest {

    /** The landing page's tamper check throws in onCreate: the test begins behind it with an empty fragment. */
    private class NotYetBuiltScreens : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try {
                if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
            } catch (e: Fragment.InstantiationException) {
                Fragment()
            }
    }

    private fun activity(): PrireRoActivity {
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = NotYetBuiltScreens()
        return controller.setup().get()
    }

    @Test
    fun regainedConnectionShowsOnlineToast() {
        val activity = activity()
        val receiver = ConnectionStateReceiver(activity)

        receiver.onReceive(activity, Intent().putExtra("STATE_EXTRA", "STATE_CONNECTION_REGAINED"))
        val text = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_message)
        assertEquals("offline.online", text!!.text.toString())
    }
}
