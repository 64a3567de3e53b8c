package o

import android.os.Looper
import android.widget.TextView
import com.honda.hondaevents.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.ActivationScreens

@RunWith(RobolectricTestRunner::class)
class ConnectionStateReceiverTest {

    @Test
    fun regainedConnectionShowsOnlineToastOnTheMainActivity() {
        ActivationScreens.start(settle = false)

        ConnectivityChangedReceiver.onConnected()
        shadowOf(Looper.getMainLooper()).idle()

        val text = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_message)
        assertEquals("offline.online", text!!.text.toString())
    }
}
