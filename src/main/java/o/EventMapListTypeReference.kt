/*
 * Captures List<Map<String, Any?>> at runtime so Jackson can decode event map lists.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class EventMapListTypeReference : TypeReference<List<Map<String, Any?>>>()
