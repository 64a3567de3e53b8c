package o

/**
 * Navigation options: the single-top and restore-state flags, the destination to pop up to
 * (by id or by route) and the animation resources.
 */
public class NavOptions(
    singleTop: Boolean,
    restoreState: Boolean,
    popUpToId: Int,
    popUpToInclusive: Boolean,
    popUpToSaveState: Boolean,
    enterAnim: Int,
    exitAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int
) {
    /**
     * Route of the destination to pop up to, or null when the options were created from an id.
     */
    private var popUpToRoute: String? = null

    /**
     * Id of the destination to pop up to. When created from a route, this is the hash code of
     * the route's full form.
     */
    @JvmField
    internal val popUpToId: Int = popUpToId

    /**
     * Whether the destination to pop up to is popped as well.
     */
    @JvmField
    internal val isPopUpToInclusive: Boolean = popUpToInclusive

    /**
     * Whether the state of the popped destinations is saved.
     */
    @JvmField
    internal val shouldPopUpToSaveState: Boolean = popUpToSaveState

    /**
     * Whether the navigation is launched as single top.
     */
    @JvmField
    public val isSingleTop: Boolean = singleTop

    /**
     * Whether previously saved state should be restored.
     */
    @JvmField
    public val isRestoreState: Boolean = restoreState

    /**
     * Animation resource id for entering; -1 when none was set on the [Builder].
     */
    @JvmField
    public val enterAnim: Int = enterAnim

    /**
     * Animation resource id for exiting; -1 when none was set on the [Builder].
     */
    @JvmField
    public val exitAnim: Int = exitAnim

    /**
     * Animation resource id for entering when popping; -1 when none was set on the [Builder].
     */
    @JvmField
    public val popEnterAnim: Int = popEnterAnim

    /**
     * Animation resource id for exiting when popping; -1 when none was set on the [Builder].
     */
    @JvmField
    public val popExitAnim: Int = popExitAnim

    /**
     * Derives popUpToId from the route's full form with the fixed prefix; a null route hashes the
     * empty string instead, so both forms produce an id.
     */
    public constructor(
        singleTop: Boolean,
        restoreState: Boolean,
        popUpToRoute: String?,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int
    ) : this(
        singleTop,
        restoreState,
        (if (popUpToRoute != null) {
            "android-app://androidx.navigation/$popUpToRoute"
        } else {
            ""
        }).hashCode(),
        popUpToInclusive,
        popUpToSaveState,
        enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim
    ) {
        // Set after delegation because the primary constructor takes no route; options built from
        // an id keep it null.
        this.popUpToRoute = popUpToRoute
    }

    /**
     * popUpToRoute is compared as well, so an id-built and a route-built instance with equal
     * popUpToId are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NavOptions
        if (isSingleTop != other.isSingleTop) return false
        if (isRestoreState != other.isRestoreState) return false
        if (popUpToId != other.popUpToId) return false
        if (popUpToRoute != other.popUpToRoute) return false
        if (isPopUpToInclusive != other.isPopUpToInclusive) return false
        if (shouldPopUpToSaveState != other.shouldPopUpToSaveState) return false
        if (enterAnim != other.enterAnim) return false
        if (exitAnim != other.exitAnim) return false
        if (popEnterAnim != other.popEnterAnim) return false
        if (popExitAnim != other.popExitAnim) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal instances always hash alike; overflow of the Int
     * products wraps around.
     */
    override fun hashCode(): Int {
        var result = if (isSingleTop) 1 else 0
        result = 31 * result + (if (isRestoreState) 1 else 0)
        result = 31 * result + popUpToId
        result = 31 * result + (popUpToRoute?.hashCode() ?: 0)
        result = 31 * result + (if (isPopUpToInclusive) 1 else 0)
        result = 31 * result + (if (shouldPopUpToSaveState) 1 else 0)
        result = 31 * result + enterAnim
        result = 31 * result + exitAnim
        result = 31 * result + popEnterAnim
        result = 31 * result + popExitAnim
        return result
    }

    /**
     * Builder used to generate instances of [NavOptions]
     */
    public class Builder {
        @JvmField
        public var singleTop = false

        @JvmField
        public var restoreState = false

        /**
         * Passed through to the options only when popUpToRoute is null.
         */
        @JvmField
        public var popUpToId: Int = -1

        /**
         * When non-null, build uses it and ignores popUpToId.
         */
        @JvmField
        public var popUpToRoute: String? = null

        @JvmField
        public var popUpToInclusive = false

        @JvmField
        public var popUpToSaveState = false

        /**
         * -1 on any of the four animations means none was set.
         */
        @JvmField
        public var enterAnim: Int = -1

        @JvmField
        public var exitAnim: Int = -1

        @JvmField
        public var popEnterAnim: Int = -1

        @JvmField
        public var popExitAnim: Int = -1

        /**
         * @return a constructed [NavOptions]; a set [popUpToRoute] is used instead of [popUpToId].
         */
        public fun build(): NavOptions {
            // Read into a local so the null check smart-casts the mutable field.
            val actualPopUpToRoute = popUpToRoute
            return if (actualPopUpToRoute != null) {
                NavOptions(
                    singleTop, restoreState, actualPopUpToRoute, popUpToInclusive,
                    popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim
                )
            } else {
                NavOptions(
                    singleTop, restoreState, popUpToId, popUpToInclusive,
                    popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim
                )
            }
        }
    }
}
