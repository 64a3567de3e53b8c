package o

import com.prirero.android.models.result.NetworkResult

internal suspend fun ClapReactionsView.loadClapCount() {
    val id = reactionId ?: return
    val result = ServiceLocator.reactionsRepository.fetchReactions(id)
    if (result is NetworkResult.Success) {
        try {
            // This sets the count directly, with no animation. A missing value throws and is
            // logged.
            shownClaps.set(result.data?.claps!!)
        } catch (e: Exception) {
            e.logError()
        }
    }
}
