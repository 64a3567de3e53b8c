package app

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.prirero.android.contentupdates.ContentUpdateManagerImpl
import com.prirero.android.eventlist.EventListFragment
import core.EventRepository
import kotlin.concurrent.thread
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.ContinuationInterceptor
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AndroidKeyStoreStandIn

/** Robolectric's test application for App (found by its name): the device keystore's stand-in first. */
class TestApp : App() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        // Android gives each process a default uncaught-exception handler, the JVM none: Mixpanel's handler
        // (the analytics tracker starts it) hands on to that one and, finding none, ends the process.
        if (Thread.getDefaultUncaughtExceptionHandler() == null)
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // Mixpanel's SDK posts to api.mixpanel.com (its flush deletes the events the tests read): a closed loopback port here.
        val info = shadowOf(packageManager).getInternalMutablePackageInfo(packageName).applicationInfo!!
        info.metaData = (info.metaData ?: Bundle()).apply {
            listOf("Events", "People", "Groups", "Decide").forEach { putString("com.mixpanel.android.MPConfig.${it}Endpoint", "http://127.0.0.1:9/") }
        }
        forgetLastTest()
        registerActivityLifecycleCallbacks(object : o.TrackingConsent.ActivityLifecycleAdapter() {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                if (activity !is FragmentActivity) return
                opened += activity
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentCreated(manager: FragmentManager, fragment: Fragment, state: Bundle?) {
                        if (fragment is EventListFragment) listsOpened = true
                    }
                }, true)
            }
        })
        // The app's start already reaches the server (branding; app.AccountApi fixes its URLs then): point it at the stand-in.
        val url = System.getProperty("prirero.baseUrl")
        if (url == null || url == System.getProperty(testsupport.ActivationServer.SET_URL)) testsupport.ActivationServer.use()
        val kept = runCatching { AppDependencies.spanEventMapper.db }.getOrNull()
        startProviders()
        super.onCreate()
        // initialize builds a new database each test while AppDependencies' lazy members keep the first one:
        // one database for the app, as in a process (requirePrireRoDb hands out the kept one).
        if (kept != null) AppDependencies::class.java.getDeclaredField("prireRoDb").apply { isAccessible = true }.set(null, kept)
    }

    /**
     * Android creates the manifest's providers before Application.onCreate, Robolectric not (robolectric#8461):
     * androidx.startup's runs ProcessLifecycleInitializer. Its singletons outlive a test, as a new process would not:
     * they start afresh (onTerminate took the last test's process to the background).
     */
    private fun startProviders() {
        val owner = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("initialized")
            .apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        val info = packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        Robolectric.buildContentProvider(InitializationProvider::class.java).create(info)
    }

    /**
     * Robolectric ends each test here: its process goes to the background (ComponentManager.onStop) and the work it
     * launched on the app's scope ends with it (a session renewal left running tore down the next test's event).
     */
    override fun onTerminate() {
        closeEventLists()
        super.onTerminate()
        AppDependencies.scope.coroutineContext.cancelChildren()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
            if (currentState.isAtLeast(Lifecycle.State.STARTED)) currentState = Lifecycle.State.CREATED
        }
    }

    /** The activities this test opened (Robolectric never destroys them), and whether an event list was among their screens. */
    private val opened = mutableListOf<FragmentActivity>()
    private var listsOpened = false

    /**
     * Closes the event lists still open in this test's activities and lets the watch of each list it opened on the one database
     * stop (asLiveData ends its source 5 s after its last observer). Left open, a list loaded the invitations of each later test's
     * accounts, and its error for them (their URL is a hidden lookup, 1703) showed in that test.
     */
    private fun closeEventLists() {
        if (!listsOpened) return
        fun lists(manager: FragmentManager): List<EventListFragment> =
            manager.fragments.filter { it.isAdded }.flatMap { listOfNotNull(it as? EventListFragment) + lists(it.childFragmentManager) }
        opened.filterNot { it.isDestroyed }.flatMap { lists(it.supportFragmentManager) }.forEach { it.parentFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /**
     * AppDependencies outlives a test (one class loader for the run): empty the database that its
     * repository holds and forget the event that a test opened, the change number that the content
     * updates reached on that test's server and the event refresh's state; so do the broadcast manager and Compose's main dispatcher.
     */
    private fun forgetLastTest() {
        forgetReceivers()
        resumeComposeDispatcher()
        com.google.android.gms.fitness.Fitness.history.clear() // the steps the last test stored (the stand-in keeps them per JVM)
        val repository = runCatching { AppDependencies.spanEventMapper }.getOrNull() ?: return
        thread { repository.db.clearAllTables() }.join()
        EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }.set(repository, null)
        val updates = AppDependencies::class.java.getDeclaredField("contentUpdateManager\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (updates.isInitialized()) ContentUpdateManagerImpl::class.java.run {
            getDeclaredField("eid").apply { isAccessible = true }.set(updates.value, null)
            getDeclaredField("since").apply { isAccessible = true }.setLong(updates.value, -1L)
        }
        // The video call's manager watches its subscribers on the app's scope, which onTerminate ended: the next test gets a new one.
        val calls = AppDependencies::class.java.getDeclaredField("videoCallManager\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (calls.isInitialized()) calls.javaClass.run {
            getDeclaredField("initializer").apply { isAccessible = true }.set(calls, { VideoCallManager() })
            getDeclaredField("_value").apply { isAccessible = true }.set(calls, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }
        // The contrast mode the last test's event turned on (one helper per JVM): off until an event's theme gives one.
        val contrast = AppDependencies::class.java.getDeclaredField("contrastModeHelper\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (contrast.isInitialized()) (contrast.value as com.prirero.android.helpers.ContrastModeHelper).update(com.fasterxml.jackson.databind.node.NullNode.instance)
        // DatadogPlugin's refresh: the last one made, or still loading when onTerminate ended it (loading for good after)
        val plugin = AppDependencies::class.java.getDeclaredField("datadogPlugin\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (plugin.isInitialized()) o.DatadogPlugin::class.java.run {
            (getDeclaredField("sendCommand").apply { isAccessible = true }.get(plugin.value) as o.SettableLiveData<Boolean>).update(false)
            getDeclaredField("lastTime").apply { isAccessible = true }.set(plugin.value, null)
        }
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
