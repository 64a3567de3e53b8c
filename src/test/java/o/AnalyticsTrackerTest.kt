package o

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The analytics tracker's timed usage event: the app's time in the foreground with an event open. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    @Test
    fun theAppsForegroundTimeReachesMixpanelAsAUsageEventWhenItGoesToTheBackground() {
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100",
            appEIDPID = "expo2024-p100", authKey = "k-p100", config = mapOf("mixpanel_token" to "tok-usage"))) }
        // The process lifecycle that App.onCreate observes, moved as Android moves it when an activity starts and stops.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        val usage = storedEvents("tok-usage", "usage_evt")
        assertEquals(3L, usage.single().getJSONObject("properties").getLong("duration"))
        assertEquals("p100", usage.single().getJSONObject("properties").getString("pid")) // not anonymous: the person is sent
    }
}
