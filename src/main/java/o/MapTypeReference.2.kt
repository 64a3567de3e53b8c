package o

import com.fasterxml.jackson.core.type.TypeReference

/**
 * A concrete subclass keeps the Map<String, Any?> type argument visible to Jackson.
 */
class MapTypeReference : TypeReference<Map<String, Any?>>()
