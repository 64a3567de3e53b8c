/*
 * Parses JSON text with the shared ObjectMapperFactory mapper into a string-keyed map or a string
 * list, throwing JsonProcessingException on malformed input.
 */
package o

import com.fasterxml.jackson.core.JsonProcessingException
import com.prirero.android.utils.ObjectMapperFactory
import com.fasterxml.jackson.core.type.TypeReference

@Throws(JsonProcessingException::class)
fun parseMap(s: String) = ObjectMapperFactory.getMapper().readValue(s, object : TypeReference<Map<String, Any>>() {})

@Throws(JsonProcessingException::class)
fun parseStringList(s: String) = ObjectMapperFactory.getMapper().readValue(s, object : TypeReference<List<String>>() {})
