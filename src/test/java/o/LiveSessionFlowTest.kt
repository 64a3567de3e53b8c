/*
 * Subscribes a LiveSessionFlow to the crash-reports feature's activity stream and emits a
 * VideoCall, then all values through emitAll. The first value the flow lets through must be
 * LiveSession.
 */
package o

import app.AppDependencies
import com.prirero.android.di.PictureInPictureActivities
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveSessionFlowTest {

    @Test
    fun aLiveSessionWindowHearsOnlyTheLiveSessionCloseRequest() = runBlocking {
        val feature = AppDependencies.crashReportsFeature
        // UNDISPATCHED starts collecting at once, so the flow is subscribed before the first emit.
        val heard = async(start = CoroutineStart.UNDISPATCHED) { LiveSessionFlow(feature.activities).first() }
        feature.emit(PictureInPictureActivities.VideoCall)
        // Lets the collector see VideoCall, which it must skip, before the other values arrive.
        yield()
        feature.emitAll()
        // The timeout makes a flow that never emits fail the test instead of hanging it.
        assertEquals(PictureInPictureActivities.LiveSession, withTimeout(15_000) { heard.await() })
    }
}
