package core

import app.App
import app.AppDependencies

/** App-wide setup for entry points the system may start first (jobs, services). */
class AppInitializer private constructor() {

    /** Runs AppDependencies.initialize unless the Application already did. */
    fun ensureInitialized() {
        val initialized = runCatching { AppDependencies.requirePrireRoDb() }.isSuccess
        if (!initialized) AppDependencies.initialize(App.instance)
    }

    companion object {
        @JvmStatic
        val instance = AppInitializer()
    }
}
