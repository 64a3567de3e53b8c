/*
 * Captures the same Map<String, Any> type as a separate TypeReference subclass for Jackson reads.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class MapTypeReferenceTwo : TypeReference<Map<String, Any>>()
