package o

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import core.EventRepository

/** The repository's stored side: its database and the events kept in it. */
class LocalDataSource(private val repository: EventRepository) {
    val database get() = repository.db

    suspend fun loadEvent(eid: String, pid: String): PrireRoEvent? = repository.db.prireRoDao().getEvent(eid, pid)
}

/** The repository's server side: an event's offline agenda at its path on the event's node. */
class RemoteDataSource(private val repository: EventRepository) {
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchAgenda(path: String): Map<String, Any?>? =
        (repository.fetchDocument(path, repository.event.serverAuthHeaders) as? NetworkResult.Success<*>)?.data as Map<String, Any?>?
}

fun EventRepository.localDataSource() = LocalDataSource(this)

fun EventRepository.remoteDataSource() = RemoteDataSource(this)
