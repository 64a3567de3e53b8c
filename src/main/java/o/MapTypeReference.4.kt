package o

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Keeps Map<String, Any?> at runtime so Jackson can convert a single object.
 */
class MapTypeReference : TypeReference<Map<String, Any?>>()
