/*
 * Another subclass that captures Map<String, Any> for Jackson decoding.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class JsonMapTypeReferenceAlt: TypeReference<Map<String, Any>>()
