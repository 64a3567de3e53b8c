/*
 * Holds settings pushed in through update and answers feature and tuning queries from them. Every
 * query reads only the latest stored person extensions, app map or manifest map; before any update
 * all are empty, so each query returns its missing-section default. Manifest sections are judged
 * by an Android enabled flag, a version threshold via Version, or both.
 */
package o

import app.Version
import kotlin.collections.emptyList
import kotlin.collections.emptyMap

class RumMonitor : RumAttributes {
    /**
     * Replaced only when the person map holds a list under "personDynamicExtensions"; otherwise
     * the previous list is kept.
     */
    private var personDynamicExtensions: List<String> = emptyList()
    private var appConfig: Map<*, *> = emptyMap<Any?, Any?>()
    private var manifestConfig: Map<*, *> = emptyMap<Any?, Any?>()

    override fun update(person: Map<String, Any?>?, config: Map<String, Any?>?) {
        try {
            personDynamicExtensions = person?.get("personDynamicExtensions") as? List<String> ?: personDynamicExtensions
            config?.apply {
                // A null config, or one without an "app" or "manifest" map, leaves that stored map
                // unchanged; a present map is copied with toMap.
                appConfig = (this["app"] as? Map<*, *>)?.toMap() ?: appConfig
                manifestConfig = (this["manifest"] as? Map<*, *>)?.toMap() ?: manifestConfig
            }
        } catch (t: Throwable) {
            // a malformed configuration leaves the previous values in place
        }
    }

    override fun isExtensionActive(extension: String): Boolean {
        return personDynamicExtensions.contains(extension)
    }

    override fun isDynamicContentUpdateMessagesEnabled(): Boolean {
        val chatConfigMap =
            manifestConfig["dynamic-content-update-messages"] as? Map<*, *> ?: return true
        val enabledConfigMap = chatConfigMap["enabled"] as? Map<*, *>
        val androidEnabled = enabledConfigMap?.get("android") as? Boolean
        return if (androidEnabled == true) {
            val version = chatConfigMap["version"] as? String
            Version.parse(version).compareTo(Version(1, 0, 0)) >= 0
        } else false
    }

    override fun isDynamicContentUpdateEnabled(): Boolean {
        val chatConfigMap =
            manifestConfig["dynamic-content-update"] as? Map<*, *> ?: return true
        val enabledConfigMap = chatConfigMap["enabled"] as? Map<*, *>
        val androidEnabled = enabledConfigMap?.get("android") as? Boolean
        return if (androidEnabled == true) {
            val version = chatConfigMap["version"] as? String
            Version.parse(version).compareTo(Version(1, 0, 0)) >= 0
        } else false
    }

    override fun isLocalNavigationEnabled(): Boolean {
        val chatConfigMap = manifestConfig["local-navigation"] as? Map<*, *> ?: return false
        val enabledConfigMap = chatConfigMap["enabled"] as? Map<*, *>
        val androidEnabled = enabledConfigMap?.get("android") as? Boolean
        return if (androidEnabled == true) {
            val version = chatConfigMap["version"] as? String
            Version.parse(version).compareTo(Version(1, 0, 0)) >= 0
        } else false
    }

    override fun refreshThrottle(): Int {
        // Only an Int value counts; any other type or no entry yields 10.
        return appConfig["refresh_throttle"] as? Int ?: 10
    }

    override fun loadDelayMillis(): Long {
        // The value is in seconds, so the default 3 becomes 3000 ms, and multiplying by a Long
        // keeps the product from overflowing Int.
        return (appConfig["load_delay"] as? Int ?: 3) * 1000L
    }

    override fun isFeedSupported(): Boolean {
        val feedConfigMap = manifestConfig["feed"] as? Map<*, *>
        val version = feedConfigMap?.get("version") as? String
        // There is no early return, so a missing section sends a null version to Version.parse.
        return Version.parse(version).compareTo(Version(1, 1, 0)) >= 0
    }

    override fun isOfflineModeEnabled(): Boolean {
        val offlineConfigMap = manifestConfig["offline-mode"] as? Map<*, *> ?: return false
        val enabledConfigMap = offlineConfigMap["enabled"] as? Map<*, *>
        // Only the Android flag is read, with no version check; a missing or non-Boolean flag
        // gives false.
        return enabledConfigMap?.get("android") as? Boolean ?: false
    }

    override fun isNotificationsOutdated(): Boolean {
        val notificationsConfigMap = manifestConfig["notifications"] as? Map<*, *>
        val version = notificationsConfigMap?.get("version") as? String
        // Strictly below 1.1.0 counts as outdated, so exactly 1.1.0 is current.
        return Version.parse(version).compareTo(Version(1, 1, 0)) < 0
    }

    override fun isNativeFrontloaderOutdated(): Boolean {
        val nativeFrontloaderConfigMap = manifestConfig["native-frontloader"] as? Map<*, *>
        val version = nativeFrontloaderConfigMap?.get("version") as? String
        // The threshold is 1.20.0, with minor version twenty.
        return Version.parse(version).compareTo(Version(1, 20, 0)) < 0
    }

    override fun isBlockingUsersEnabled(): Boolean {
        val blockUsersConfigMap = manifestConfig["blocking-users"] as? Map<*, *> ?: return false
        val enabledConfigMap = blockUsersConfigMap["enabled"] as? Map<*, *>
        return enabledConfigMap?.get("android") as? Boolean ?: false
    }
}
