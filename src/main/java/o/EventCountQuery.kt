package o

/** How many events are stored (null when the count could not be read). */
class EventCountQuery(private val repository: DataRepository) : suspend () -> Int? {
    override suspend fun invoke() = repository.db.prireRoDao().countEvents()
}
