package o

import com.prirero.android.domain.db.PrireRoDB

class DbStoredListRepository(private val db: PrireRoDB) : StoredListRepository {

    // Appends the item to the list stored under the key and saves the whole list again.
    override suspend fun append(key: String, item: Map<String, Any>) {
        val items = get(key).toMutableList()
        items.add(item)
        db.storedListDao().upsert(StoredList(key, items))
    }

    /**
     * A key with no stored row reads as an empty list, so the first append creates the list.
     */
    override suspend fun get(key: String): List<Map<String, Any>> =
        db.storedListDao().find(key)?.items ?: emptyList()

    override suspend fun clear(key: String) {
        db.storedListDao().delete(key)
    }
}
