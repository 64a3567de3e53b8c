package o

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference

/**
 * The anonymous TypeReference keeps the generic type so Jackson builds a Map<String, Any>.
 */
@Throws(JsonProcessingException::class)
fun parseMap(s: String) = ObjectMapperHolder.mapper().readValue(s, object : TypeReference<Map<String, Any>>() {})

@Throws(JsonProcessingException::class)
fun parseStringList(s: String) = ObjectMapperHolder.mapper().readValue(s, object : TypeReference<List<String>>() {})
