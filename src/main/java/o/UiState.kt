/*
 * Immutable screen state with optional data and error plus status flags; shouldShowUserInitials
 * must always be given.
 */
package o

data class UiState<T>(val data: T? = null,
                      val error: String? = null,
                      val loading: Boolean = false,
                      val refreshing: Boolean = false,
                      val syncing: Boolean = false,
                      val isOnline: Boolean = true,
                      val shouldShowUserInitials: Boolean)
