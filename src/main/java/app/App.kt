package app

import android.app.Application
import android.content.Context
import android.os.Build
import java.io.File
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The application object. The code names it App, MainApplication, PrireRoApp, PrireRoApplication and
 * AppContextHolder in several packages: it is this one class.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppDependencies.initialize(this)
        o.BrandingCache.start(this)
        o.AnalyticsTracker.start(this)
        DatadogInitializer().run()
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppDependencies.componentManager)
    }

    /** The event's navigation documents by name, as the last applied event holds them. */
    private var allNavs: Map<String, Any?> = emptyMap()

    fun setAllNavs(navs: Map<String, Any?>) {
        allNavs = navs
    }

    /** The brand this build is made for, as the server and Datadog know it. */
    fun branding(): String = "examplebrand"

    /** The app's deep-link scheme, as the manifest's intent filter declares it. */
    fun scheme(): String = o.AppConfig.uriScheme.scheme!!

    /** The notification channel that NotificationHelper posts to. */
    fun getChannelId(): String = "prirero_notifications"

    companion object {
        /** Also a static field, as the Java callers read it. */
        @JvmStatic
        lateinit var instance: App

        @JvmStatic
        fun appContext(): Context = instance.applicationContext

        /** A device counts as rooted when its build is signed with test keys or an su binary is present. */
        @JvmStatic
        fun isJailbroken(): Boolean =
            Build.TAGS?.contains("test-keys") == true ||
                listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk")
                    .any { File(it).exists() }
    }
}
