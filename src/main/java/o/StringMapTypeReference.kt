/*
 * Captures the Map<String, Any> type for Jackson's readValue.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class StringMapTypeReference : TypeReference<Map<String, Any>>()
