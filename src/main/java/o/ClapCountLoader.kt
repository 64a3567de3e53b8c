/*
 * Fetches the reaction totals for the view's reaction id and event, and on success writes the clap
 * total straight into shownClaps, with no animation.
 */
package o

import app.AppDependencies
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.Reactions
import com.prirero.android.utils.ObjectMapperFactory
import common.logError

internal suspend fun ClapReactionsView.loadClapCount() {
    val id = reactionId ?: return
    val result = FetchReactionsTask(AppDependencies.spanEventMapper, id, event ?: return).execute()
    if (result is NetworkResult.Success) {
        try {
            // If the payload cannot be converted or has no clap total, the error is caught and
            // logged, and the shown count stays as it was.
            shownClaps.set(ObjectMapperFactory.getObjectMapper().convertValue(result.data, Reactions::class.java)?.claps!!)
        } catch (e: Exception) {
            e.logError()
        }
    }
}
