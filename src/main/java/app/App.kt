package app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The application object. The code names it App, MainApplication, PrireRoApp, PrireRoApplication and
 * AppContextHolder in several packages: it is this one class.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppDependencies.initialize(this)
        DatadogInitializer().run()
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppDependencies.componentManager)
    }

    companion object {
        /** Also a static field, as the Java callers read it. */
        @get:JvmName("instanceValue")
        lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun instance(): App = instance

        @JvmStatic
        fun appContext(): Context = instance.applicationContext
    }
}
