package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.utils.ObjectMapperFactory

/** Reads the JSON text columns that PrireRoDaoImpl writes with the shared mapper. */
class Converters {
    fun jsonToMap(json: String?): Map<String, Any?>? =
        json?.let { ObjectMapperFactory.getMapper().readValue(it, object : TypeReference<Map<String, Any?>?>() {}) }

    fun jsonToStringList(json: String?): List<String>? =
        json?.let { ObjectMapperFactory.getMapper().readValue(it, object : TypeReference<List<String>?>() {}) }
}
