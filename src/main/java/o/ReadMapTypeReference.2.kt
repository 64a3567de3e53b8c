package o

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Jackson type reference for a map of string keys to values.
 */
class ReadMapTypeReference : TypeReference<Map<String, *>>()
