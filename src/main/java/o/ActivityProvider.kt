package o

/**
 * Provides a [FragmentActivityHolder].
 */
interface ActivityProvider {
    /**
     * @return The [FragmentActivityHolder] of this provider.
     */
    fun fragmentActivity(): FragmentActivityHolder?
}
