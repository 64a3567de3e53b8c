package o

import android.hardware.camera2.params.MeteringRectangle
import androidx.camera.camera2.internal.FocusMeteringControl
import androidx.camera.core.FocusMeteringRequest
import androidx.camera.core.FocusMeteringResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimedVectorSpecTest {

    @Test
    fun focusAndMeteringStartsOnTheControlAndItsResultCompletesTheFuture() {
        val control = FocusMeteringControl()
        val regions = arrayOf(MeteringRectangle(0, 0, 10, 10, 1000))
        val future = CallbackToFutureAdapter.getFuture(TimedVectorSpec.Impl(control, FocusMeteringRequest(regions)))

        assertSame(regions, control.afTriggers)
        control.completer!!.set(FocusMeteringResult.create(true))
        assertTrue((future.get() as FocusMeteringResult).isFocusSuccessful)
    }
}
