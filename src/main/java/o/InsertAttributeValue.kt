/*
 * Stores the value string as a cached response under the given name.
 */
package o

class InsertAttributeValue (private val repository: DataRepository, private val name: String, private val value: String) {

    suspend operator fun invoke() {
        repository.db.prireRoDao().insertResponse(DBCachedResponse(name, responseJson = value))
    }
}
