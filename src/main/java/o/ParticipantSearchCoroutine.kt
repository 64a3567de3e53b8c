/*
 * Runs the participants search script and passes its first emitted list, if there is one, to
 * setParticipants.
 */
package o

import com.prirero.android.models.AppScriptInfo
import kotlinx.coroutines.flow.firstOrNull

suspend fun ChatParticipantsSource.searchParticipants(searchTerm: String?) {

    // A null term is sent to the script as an empty string, but setParticipants still receives the
    // original null.
    val params = mapOf("searchTerm" to (searchTerm ?: ""))
    val appScriptInfo = AppScriptInfo("chats/participants_search", params)
    val executor = appScriptsExecutor

    val flow = executor.executeAppScriptFlow<List<Map<String, Any>>>(
        info = appScriptInfo
    )

    flow.firstOrNull()?.apply {
        setParticipants(searchTerm, this)
    }
}
