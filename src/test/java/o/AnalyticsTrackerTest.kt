package o

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

        val file = RuntimeEnvironment.getApplication().getDatabasePath("mixpanel")
        var usage: List<JSONObject> = emptyList()
        val end = System.nanoTime() / 1_000_000 + 15_000
        while (usage.isEmpty() && System.nanoTime() / 1_000_000 < end) {
            Thread.sleep(50)
            if (!file.exists()) continue
            val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
            usage = db.rawQuery("SELECT data FROM events WHERE token = ?", arrayOf("tok-usage")).use { c ->
                generateSequence { if (c.moveToNext()) JSONObject(c.getString(0)) else null }.toList()
            }.filter { it.getString("event") == "usage_evt" }
            db.close()
        }
        assertEquals(3L, usage.single().getJSONObject("properties").getLong("duration"))
        assertEquals("p100", usage.single().getJSONObject("properties").getString("pid")) // not anonymous: the person is sent
    }
}
