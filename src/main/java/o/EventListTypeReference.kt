/*
 * Type reference that keeps the full generic type, a list of string-keyed maps, at runtime.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

internal class EventListTypeReference : TypeReference<List<Map<String, Any>>>()
