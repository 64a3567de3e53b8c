package o

class EventQuery (private val repository: DataRepository) {

    /**
     * The return type is whatever dao().query() returns, passed through unchanged.
     */
    suspend operator fun invoke() = repository.database.dao().query()
}
