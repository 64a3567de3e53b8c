package shared

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import com.prirero.android.PrireRoNavHostFragment
import app.AppDependencies
import com.honda.hondaevents.R
import kotlinx.coroutines.launch
import o.LiveSessionFlow
import o.PictureInPictureObserver
import o.ResourceWriter

/**
 * The live stream's own task (it can shrink to picture-in-picture): the app's navigation graph starting at the
 * live stream screen, with the intent's extras as its arguments. A close request for live sessions finishes it.
 */
class LiveStreamActivity : AppCompatActivity(), PictureInPictureObserver {

    override fun onCreate(saved: Bundle?) {
        // One stream at a time (they share the player and the current live stream): an older stream's window closes, as before
        // the feed's player opens (FeedHelper.openPlayer).
        AppDependencies.crashReportsFeature.emit(com.prirero.android.di.PictureInPictureActivities.LiveSession)
        // Restored in a new process, the open event is no longer in memory (the stream's screen reads it): start afresh
        // once the active event is read back and made active as the app's start reopens it (PrireRoActivity.activate).
        val events = AppDependencies.spanEventMapper
        super.onCreate(saved?.takeIf { events.isEventSet })
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment })
        if (saved == null || events.isEventSet) showStream() else lifecycleScope.launch {
            events.db.prireRoDao().getActiveEvent()?.let { com.prirero.android.PrireRoActivity.activate(it) }
            showStream()
        }
        lifecycleScope.launch {
            val writer = ResourceWriter(this@LiveStreamActivity)
            LiveSessionFlow(AppDependencies.crashReportsFeature.activities).collect { writer(it) }
        }
    }

    private fun showStream() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as PrireRoNavHostFragment?
            ?: PrireRoNavHostFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, it)
                    .setPrimaryNavigationFragment(it).commitNow()
            }
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph)
        graph.setStartDestination(R.id.fragment_live_stream)
        host.navController.setGraph(graph, intent.extras)
    }

    override fun write() = finishAndRemoveTask()
}
