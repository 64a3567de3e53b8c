package app

import android.content.BroadcastReceiver
import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import core.EventRepository
import kotlin.concurrent.thread
import kotlin.coroutines.ContinuationInterceptor
import testsupport.AndroidKeyStoreStandIn

/** Robolectric's test application for App (found by its name): the device keystore's stand-in first. */
class TestApp : App() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        // Android gives each process a default uncaught-exception handler, the JVM none: Mixpanel's handler
        // (the analytics tracker starts it) hands on to that one and, finding none, ends the process.
        if (Thread.getDefaultUncaughtExceptionHandler() == null)
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        forgetLastTest()
        // The app's start already reaches the server (branding; app.AccountApi fixes its URLs then): point it at the stand-in.
        if (System.getProperty("prirero.baseUrl") == null) testsupport.ActivationServer.use()
        val kept = runCatching { AppDependencies.spanEventMapper.db }.getOrNull()
        super.onCreate()
        // initialize builds a new database each test while AppDependencies' lazy members keep the first one:
        // one database for the app, as in a process (requirePrireRoDb hands out the kept one).
        if (kept != null) AppDependencies::class.java.getDeclaredField("prireRoDb").apply { isAccessible = true }.set(null, kept)
    }

    /**
     * AppDependencies outlives a test (one class loader for the run): empty the database that its
     * repository holds and forget the event that a test opened; so do the broadcast manager and Compose's
     * main dispatcher.
     */
    private fun forgetLastTest() {
        forgetReceivers()
        resumeComposeDispatcher()
        val repository = runCatching { AppDependencies.spanEventMapper }.getOrNull() ?: return
        thread { repository.db.clearAllTables() }.join()
        EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }.set(repository, null)
    }

    /**
     * LocalBroadcastManager is one per JVM: unregister what earlier tests' activities and screens left
     * registered (their activities are never destroyed) and drop the broadcasts they left undelivered.
     */
    private fun forgetReceivers() {
        val broadcaster = LocalBroadcastManager.getInstance(this)
        fun <T> field(name: String) =
            LocalBroadcastManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(broadcaster) as T
        val receivers = field<Map<BroadcastReceiver, *>>("mReceivers")
        synchronized(receivers) { receivers.keys.toList() }.forEach(broadcaster::unregisterReceiver)
        synchronized(receivers) { field<MutableList<*>>("mPendingBroadcasts").clear() }
    }

    /**
     * Compose's AndroidUiDispatcher.Main is one per JVM. A test that ends with work queued on it leaves it
     * marked as scheduled while Robolectric drops the callback it posted, and then nothing on it (snapshot
     * apply notifications, recomposition, effects) runs again: post its callback again.
     */
    private fun resumeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(dispatcher)
        synchronized(field("lock").get(dispatcher)) {
            if (field("scheduledTrampolineDispatch").getBoolean(dispatcher))
                (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
            if (field("scheduledFrameDispatch").getBoolean(dispatcher))
                dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }
}
