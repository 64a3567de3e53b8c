package common

import com.prirero.android.domain.data.model.PrireRoEvent
import core.EventRepository

/** Every stored event, read inside a database transaction. */
class EventRowsQuery(private val repository: EventRepository) : suspend () -> List<PrireRoEvent> {
    override suspend fun invoke() = repository.db.prireRoDao().getEvents()
}
