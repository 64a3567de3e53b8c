package o

public interface RumAttributes {

    public val itemCount: Int

    public val isDebugEnabled: Boolean

    public val isSet: Boolean

    public val isTrackingEnabled: Boolean

    public val isViewTrackingEnabled: Boolean

    public val isLongTaskEnabled: Boolean

    public val isNetworkEnabled: Boolean

    public val isCustomActionResultEnabled: Boolean

    public fun isActive(): Boolean

    public fun timestamp(): Long

    /**
     * Both maps are keyed by attribute name, as in hasAttribute.
     */
    public fun updateAttributes(map: Map<String, *>, removeAttrs: Map<String, *>)

    public fun hasAttribute(name: String): Boolean

    /**
     * The private constructor makes instance the only Holder that can exist.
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
