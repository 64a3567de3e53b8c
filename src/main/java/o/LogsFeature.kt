/*
 * Holds the event-list rows and invitation categories, both empty by default; toString labels it
 * EventsData.
 */
package o

import com.prirero.android.eventlist.data.EventRowInfo
import com.prirero.android.models.InvitationResponse

data class LogsFeature(
    val eventsRowInfo: List<EventRowInfo> = mutableListOf(),
    val categories: List<InvitationResponse.Category> = mutableListOf(),
) {
    override fun toString(): String = "EventsData(eventsRowInfo=$eventsRowInfo, categories=$categories)"
}
