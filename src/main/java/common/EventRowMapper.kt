package common

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.data.EventRowInfo
import com.prirero.android.models.Invitation
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.TimeZone

/** The event list's rows: one for an installed event, one for an invitation not installed yet. */
object EventRowMapper {

    /**
     * Title from the event description's "title" as eventName reads it (per language), else "name", else the event id; dates from its
     * "start_date"/"end_date" (ISO 8601), unknown when absent, shown as the row's label ("MMM dd, yyyy - MMM dd, yyyy",
     * the app's monthdayyear form, in the event's time zone, else the device's current one); stage and category from the event.
     */
    @JvmStatic
    fun fromEvent(event: PrireRoEvent): EventRowInfo =
            EventRowInfo(EventRowInfo.Type.EVENT, event.appEIDPID.orEmpty(), "installed").apply {
                this.event = event
                val description = event.eventDescription.orEmpty()
                displayName = (description["title"]?.let { event.eventName } ?: description["name"])?.toString() ?: event.eid
                startTime = event.startDateTime
                endTime = event.endDateTime
                timeZone = event.timeZoneName?.takeIf { it.isNotEmpty() }?.let { runCatching { DateTimeZone.forID(it) }.getOrNull() }
                stage = EventRowInfo.StageStatus.fromString(event.stage.orEmpty())
                categoryKey = event.categoryId?.takeIf { it.isNotEmpty() }
                if (startTime !== PrireRoEvent.UNKNOWN_DATE_TIME && endTime !== PrireRoEvent.UNKNOWN_DATE_TIME) {
                    val format = DateTimeFormat.forPattern("MMM dd, yyyy").withZone(timeZone ?: DateTimeZone.forTimeZone(TimeZone.getDefault()))
                    label = "${format.print(startTime)} - ${format.print(endTime)}"
                }
            }

    /** An invitation's row is keyed "eid-pid", as the stored events it is compared with. */
    @JvmStatic
    fun fromInvitation(invitation: Invitation): EventRowInfo =
            EventRowInfo(EventRowInfo.Type.INVITATION, "${invitation.eid}-${invitation.pid}", "invitation").apply {
                this.invitation = invitation
                displayName = invitation.eid
                startTime = PrireRoEvent.UNKNOWN_DATE_TIME
                endTime = PrireRoEvent.UNKNOWN_DATE_TIME
            }
}
