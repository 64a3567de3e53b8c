/*
 * Gives Jackson the full generic type, a list of string-keyed maps, which erasure would otherwise
 * lose.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class MapListTypeReference : TypeReference<List<Map<String, Any>>>()
