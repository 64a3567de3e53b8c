package o

import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.Recipient
import com.prirero.android.models.navdoc.MessageNavDoc
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.singleOrNull

class ParticipantSearchTask(private val searchTerm: String?, private val event: handleBackEvent) {

    suspend fun run() {
        // A null search term is sent to the script as an empty string.
        val info =
            AppScriptInfo("chats/participants_search", mapOf("searchTerm" to (searchTerm ?: "")))
        val participants = resetOriginalExceptionHandler.appScriptsExecutor()
            .executeAppScriptFlow<List<Map<String, Any>>>(info)
            .onEach {
                // Runs only when the script emits, so an empty result keeps the previous
                // suggestions and term.
                event.participantAdapter?.clear()
                event.lastSearchTerm = searchTerm
            }
            .singleOrNull()
        // Null when the flow emitted nothing or more than one list.
        if (participants != null) {
            participants.forEach { participantsMap ->
                val recipient = Recipient(participantsMap,
                    (event.navDoc!! as MessageNavDoc).participantList.mustacheTemplates)

                // Ids already in existingRecipients are not offered again.
                if(recipient.id !in event.existingRecipients) {
                    event.participantAdapter?.add(recipient)
                }
            }
            event.participantAdapter?.notifyDataSetChanged()
            event.participantAdapter?.filter?.filter(null, getWrappedCallback(event))
        }
    }

    companion object {
        /**
         * Shows the drop down of the participant search field
         */
        @JvmStatic
        fun showDropDown(event: handleBackEvent) {
            event.binding.searchBar.participantInput.showDropDown()
        }
    }
}
