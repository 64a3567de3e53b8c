/*
 * Looks up one stored event, using both strings as DAO arguments.
 */
package o

class FindQuery (private val repository: DataRepository, private val first: String, private val second: String) {

    suspend operator fun invoke(): Any? = repository.db.prireRoDao().getEvent(first, second)
}
