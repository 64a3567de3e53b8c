/*
 * Runs the participants search app script for a term and refills the presenter's recipient adapter
 * with the results, leaving out people already in the conversation. A companion helper opens the
 * search field's drop-down.
 */
package o

import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.Recipient
import app.AppDependencies
import app.FilterCompletionListener
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.singleOrNull

class ParticipantSearchTask(private val searchTerm: String?, private val event: ConversationDetailsPresenter) {

    suspend fun run() {
        // A null search term is sent as an empty string.
        val info =
            AppScriptInfo("chats/participants_search", mapOf("searchTerm" to (searchTerm ?: "")))
        val participants = AppDependencies.appScriptsExecutor
            .executeAppScriptFlow<List<Map<String, Any>>>(info)
            .onEach {
                // Clearing and recording the search text happen only when the flow emits, before
                // new recipients are added.
                event.recipientAdapter.clear()
                event.searchText = searchTerm
            }
            .singleOrNull()
        // If the flow emits no list or more than one, singleOrNull gives null and nothing is
        // added.
        if (participants != null) {
            // A null presenter doc throws when each map is turned into a recipient.
            participants.forEach { participantsMap ->
                val recipient = Recipient(participantsMap, event.doc!!.mustacheTemplates)

                // Recipients whose id is already a participants key are skipped.
                if(recipient.id !in event.participants.keys) {
                    event.recipientAdapter.add(recipient)
                }
            }
            event.recipientAdapter.notifyDataSetChanged()
            // Filtering with a null constraint reports completion to a listener built with the
            // presenter.
            event.recipientAdapter.filter.filter(null, FilterCompletionListener(event))
        }
    }

    companion object {
        /**
         * Shows the drop down of the participant search field
         */
        @JvmStatic
        fun showDropDown(event: ConversationDetailsPresenter) {
            event.getViews().addParticipant.editText.showDropDown()
        }
    }
}
