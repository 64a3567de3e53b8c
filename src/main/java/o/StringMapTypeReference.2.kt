/*
 * Captures the generic type Map<String, String> at runtime so Jackson can deserialize JSON into a
 * string-to-string map.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class StringMapTypeReference internal constructor() : TypeReference<Map<String, String>>()
