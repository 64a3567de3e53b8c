package app

import core.EventRepository
import kotlin.concurrent.thread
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
        super.onCreate()
    }

    /**
     * AppDependencies outlives a test (one class loader for the run): empty the database that its
     * repository holds and forget the event that a test opened.
     */
    private fun forgetLastTest() {
        val repository = runCatching { AppDependencies.spanEventMapper }.getOrNull() ?: return
        thread { repository.db.clearAllTables() }.join()
        EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }.set(repository, null)
    }
}
