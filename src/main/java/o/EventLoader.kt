package o

import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent

/**
 * Loads the installed event of an activation code from the app's database and hands it to
 * onSuccess; onError hears of a missing event (code 404) or a failed read (no code).
 */
class EventLoader {

    suspend fun loadEvent(
        actCode: String?,
        silent: Boolean,
        forceReload: Boolean,
        isFlushForced: Boolean,
        onError: (Throwable, Int?) -> Unit,
        onSuccess: (PrireRoEvent) -> Unit
    ) {
        val event = try {
            AppDependencies.requirePrireRoDb().prireRoDao().getEvents().firstOrNull { it.actCode == actCode }
        } catch (e: Exception) {
            onError(e, null)
            return
        }
        if (event == null) {
            onError(IllegalStateException("No installed event for code $actCode"), 404)
            return
        }
        onSuccess(event)
    }
}
