package app

import com.prirero.android.models.AppScriptInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

/**
 * Loads the attendees a meeting can invite through the participants search script: all of them for a null
 * [query] (handed to [MeetingNavPresenter.onParticipantsLoaded]), else those whose names hold it
 * ([MeetingNavPresenter.onSearchResults]).
 */
class ParticipantsLoader(
    private val presenter: MeetingNavPresenter,
    private val myPid: String?,
    private val query: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val info = AppScriptInfo("chats/participants_search", mapOf("searchTerm" to (query ?: "")))
        val users = presenter.executor.executeAppScriptFlow<List<Map<String, Any>>>(info).firstOrNull().orEmpty()
        if (query == null) presenter.onParticipantsLoaded(myPid.orEmpty(), users) else presenter.onSearchResults(query, users)
    }
}
