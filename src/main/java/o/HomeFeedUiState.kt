package o

/**
 * A data class that describes the state of the home feed.
 *
 * @property data The feed data.
 * @property error The error message to display.
 * @property loading Indicates that the home feed is currently loading.
 * @property refreshing Indicates whether or not the data is currently being refreshed.
 * @property swipeEnabled Indicates whether or not the swipe to refresh is enabled.
 * @property parallaxHeader The header to display.
 * @property avatarUrl The URL of the avatar image.
 * @property initials The user's initials.
 * @property shouldShowUserInitials Indicates whether or not to show the user initials.
 * @property sideEffects The side effects to run.
 * @property blockedUsers The blocked users.
 */
internal data class HomeFeedUiState private constructor(
    val data: List<BlockItem>?,
    private val error: String?,
    val loading: Boolean,
    val refreshing: Boolean,
    private val swipeEnabled: Boolean,
    val parallaxHeader: String?,
    val avatarUrl: String?,
    val initials: String?,
    val shouldShowUserInitials: Boolean,
    internal val sideEffects: List<SideEffect>,
    val blockedUsers: List<String>,
) {
    /**
     * Starting state. Data, error, header, avatar URL and initials are null. Loading, refreshing
     * and swipe are off. Side effects and blocked users are empty. Only shouldShowUserInitials
     * comes from the caller.
     */
    constructor(shouldShowUserInitials: Boolean) : this(
        null,
        null,
        false,
        false,
        false,
        null,
        null,
        null,
        shouldShowUserInitials,
        emptyList(),
        emptyList(),
    )
}
