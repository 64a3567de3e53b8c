/*
 * Declares a read-only view over feature settings. The settings are fed by update with person and
 * config maps, and either map may be null. The queries report whether an extension is active,
 * several feature switches and outdated states, and two numbers: a refresh throttle as an Int and
 * a load delay in milliseconds.
 */
package o

public interface RumAttributes {

    public fun update(person: Map<String, Any?>?, config: Map<String, Any?>?)

    public fun isExtensionActive(extension: String): Boolean

    public fun isDynamicContentUpdateMessagesEnabled(): Boolean

    public fun isDynamicContentUpdateEnabled(): Boolean

    public fun isLocalNavigationEnabled(): Boolean

    public fun refreshThrottle(): Int

    public fun loadDelayMillis(): Long

    public fun isFeedSupported(): Boolean

    public fun isOfflineModeEnabled(): Boolean

    public fun isNotificationsOutdated(): Boolean

    public fun isNativeFrontloaderOutdated(): Boolean

    public fun isBlockingUsersEnabled(): Boolean

    /**
     * The private constructor leaves the companion's instance as the only Holder that can exist.
     */
    public class Holder private constructor() {

        companion object {
            internal val instance: Holder = Holder()
        }
    }
    public companion object {
        // Touches Holder so that its instance is created together with this interface.
        public val begin: Boolean = Holder.instance.let { true }
    }
}
