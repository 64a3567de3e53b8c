package o

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Jackson type token that converts values to lists of string-keyed maps.
 */
class SourceListTypeReference : TypeReference<List<Map<String, Any?>>>()
