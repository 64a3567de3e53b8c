package common

import core.EventRepository

/** Removes the stored event of an invitation, by its "eid-pid" id, inside a database transaction. */
class RemoveInvitationQuery(private val repository: EventRepository, private val eventId: String) : suspend () -> Unit {
    override suspend fun invoke() = repository.db.prireRoDao().deleteEvents(eventId)
}
