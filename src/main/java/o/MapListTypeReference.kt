/*
 * Captures the list-of-maps generic type so Jackson can decode JSON arrays of objects.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class MapListTypeReference : TypeReference<List<Map<String, *>>>()
