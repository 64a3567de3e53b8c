/*
 * Captures the Map<String, Any> type through subclassing, for Jackson decoding.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class JsonMapTypeReference: TypeReference<Map<String, Any>>()
