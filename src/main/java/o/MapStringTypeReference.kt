/*
 * Captures the generic type Map<String, String> for Jackson deserialization.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class MapStringTypeReference : TypeReference<Map<String, String>>()
