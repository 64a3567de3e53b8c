package o

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import core.EventRepository

/** The repository's stored side: its database and the events kept in it. */
class LocalDataSource(private val repository: EventRepository) {
    val database get() = repository.db

    /** Where the stored side's work runs: the repository's dispatcher. */
    val ioContext get() = repository.dispatcher

    suspend fun loadEvent(eid: String, pid: String): PrireRoEvent? = repository.db.prireRoDao().getEvent(eid, pid)

    /** Stores the agenda as the cached answer of its path (for the current event). */
    suspend fun storeAgenda(path: String, agenda: Map<String, Any>?) {
        val appEidPid = repository.prireRoEvent?.appEIDPID ?: ""
        val json = EventRepository.objectMapper().writeValueAsString(agenda)
        repository.db.prireRoDao().insertResponse(DBCachedResponse(path, appEidPid, 0, json))
    }

    /** Stores the agenda at its path: in place of the stored one when [replace], else merged over it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun mergeAgenda(replace: Boolean, path: String, agenda: Map<String, Any>?) {
        val appEidPid = repository.prireRoEvent?.appEIDPID ?: ""
        val stored = repository.db.prireRoDao().getResponse(path, 0, appEidPid)?.json
        if (replace || stored == null || agenda == null) {
            return storeAgenda(path, agenda)
        }
        val merged = EventRepository.objectMapper().readValue(stored, Map::class.java) as MutableMap<String, Any>
        merged.putAll(agenda)
        storeAgenda(path, merged)
    }
}

/** The repository's server side: an event's offline agenda at its path on the event's node. */
class RemoteDataSource(private val repository: EventRepository) {
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchAgenda(path: String): Map<String, Any?>? =
        (repository.fetchDocument(path, repository.event.serverAuthHeaders) as? NetworkResult.Success<*>)?.data as Map<String, Any?>?
}

fun EventRepository.localDataSource() = LocalDataSource(this)

fun EventRepository.remoteDataSource() = RemoteDataSource(this)
