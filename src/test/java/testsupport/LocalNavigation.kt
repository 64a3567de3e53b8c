package testsupport

import app.AppDependencies

/** An event config whose manifest sets "local-navigation" (RumMonitor): scripts with a native counterpart run on the device only with it. */
fun localNavigationConfig(enabled: Boolean): Map<String, Any?> =
    mapOf("manifest" to mapOf("local-navigation" to mapOf("enabled" to mapOf("android" to enabled), "version" to "1.0.0")))

/** Sets it for an event set without opening it. */
fun localNavigation(enabled: Boolean) = AppDependencies.rumAttributes.update(null, localNavigationConfig(enabled))
