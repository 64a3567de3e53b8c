/*
 * Reads all stored events; a null DAO result becomes an empty list.
 */
package o

class AllEntriesQuery (private val repository: DataRepository) {

    suspend operator fun invoke(): List<Any> = repository.db.prireRoDao().getEvents() ?: emptyList()
}
