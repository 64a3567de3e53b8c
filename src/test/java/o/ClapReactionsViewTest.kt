/*
 * Runs a clap view against a local events server. Three clicks on its first child are counted in
 * the view, and the periodic sender posts them after the main looper's clock moves on. The
 * server's total is then read back, first directly and then by a fresh view.
 */
package o

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.EventsServer

@RunWith(RobolectricTestRunner::class)
class ClapReactionsViewTest {
    private val server = EventsServer(File("stubs/server/data")).start()

    @After
    fun stop() = server.stop()

    @Test
    fun clapsPressedAreSentInOneBatchTenSecondsLater() {
        val repository = AppDependencies.spanEventMapper
        repository.event = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p100")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = ClapReactionsView(activity).apply { reactionId = "ls1" }
        activity.setContentView(view)
        with(ClapReactionsView) { view.startPeriodicSender() }
        repeat(3) { view.getChildAt(0).performClick() }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        var claps: Any? = null
        // The send finishes in real time off the main looper, so the total is polled up to 100
        // times, 50 ms apart (about 5 s at most), until it reads 3.
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            claps = (runBlocking { FetchReactionsTask(repository, "ls1", repository.event).execute() } as NetworkResult.Success).data
            if (claps == mapOf("claps" to 3)) break
            Thread.sleep(50)
        }
        assertEquals(mapOf("claps" to 3), claps)
        // Cancelling the periodic job stops it from sending again while the second view loads.
        view.syncJob?.cancel()
        // A view opened later starts from the server's total.
        val later = ClapReactionsView(activity).apply { reactionId = "ls1" }
        runBlocking { later.loadClapCount() }
        assertEquals(3, later.shownClaps.get())
    }
}
