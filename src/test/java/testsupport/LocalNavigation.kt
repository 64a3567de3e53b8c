package testsupport

import app.AppDependencies

/** Sets the open event's manifest "local-navigation" (RumMonitor): scripts with a native counterpart run on the device only with it. */
fun localNavigation(enabled: Boolean) = AppDependencies.rumAttributes.update(null, mapOf("manifest" to
    mapOf("local-navigation" to mapOf("enabled" to mapOf("android" to enabled), "version" to "1.0.0"))))
