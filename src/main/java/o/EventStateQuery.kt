package o

import com.prirero.android.domain.data.model.PrireRoEvent

/** The stored event of this participant (eid, pid), or null. */
class EventStateQuery(private val repository: DataRepository, private val eid: String, private val pid: String) :
        suspend () -> PrireRoEvent? {
    override suspend fun invoke() = repository.db.prireRoDao().getEvent(eid, pid)
}
