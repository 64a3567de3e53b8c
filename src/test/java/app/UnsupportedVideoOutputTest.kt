package app

import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnsupportedVideoOutputTest {

    @Test
    fun aSurfaceRequestFailsAtOnce() {
        val request = SurfaceRequest()
        UnsupportedVideoOutput().onSurfaceRequested(request)
        assertTrue(request.AudioAttributesImplBaseParcelizer.failure is DeferrableSurface.SurfaceUnavailableException)
    }
}
