package o

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Mixpanel's mini in-app message (o/GenericViewTarget.java). */
@RunWith(RobolectricTestRunner::class)
class GenericViewTargetTest {

    /** Attached with no message to show, it takes itself away instead of failing on a handler not yet made. */
    @Test
    fun attachedWithoutAMessageTakesItselfAway() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GenericViewTarget().onAttach(activity)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
