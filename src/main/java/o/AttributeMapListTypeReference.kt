/*
 * Captures List<Map<String, Any?>> at runtime so Jackson can deserialize lists of maps.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class AttributeMapListTypeReference : TypeReference<List<Map<String, Any?>>>()
