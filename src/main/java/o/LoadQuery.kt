/*
 * Fetches the active event from the DAO, returned untyped as Any?.
 */
package o

class LoadQuery(private val repository: DataRepository) {

    suspend operator fun invoke(): Any? = repository.db.prireRoDao().getActiveEvent()
}
