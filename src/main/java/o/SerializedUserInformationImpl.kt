package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The offline endpoint store on the app's database: what is written for an endpoint is kept as a
 * JSON list in the `responses` table (no event), read back whole and removed whole.
 */
internal class SerializedUserInformationImpl(private val db: PrireRoDB) : UserInformationStore {

    override suspend fun remove(endpoint: String) = withContext(Dispatchers.IO) {
        db.openHelper.writableDatabase.execSQL(
            "DELETE FROM `responses` WHERE `endPoint` = ? AND `appEIDPID` = ?",
            arrayOf<Any>(endpoint, NO_EVENT)
        )
    }

    override suspend fun write(endpoint: String, data: Map<String, Any>) {
        val entries = read(endpoint) + data
        val json = ObjectMapperFactory.getObjectMapper().writeValueAsString(entries)
        db.prireRoDao().insertResponse(DBCachedResponse(endpoint, NO_EVENT, 0, json))
    }

    override suspend fun read(endpoint: String): List<Map<String, Any>> {
        val json = db.prireRoDao().getResponse(endpoint, 0, NO_EVENT)?.responseJson ?: return emptyList()
        return ObjectMapperFactory.getObjectMapper().readValue(json, object : TypeReference<List<Map<String, Any>>>() {})
    }

    private companion object {
        const val NO_EVENT = ""
    }
}
