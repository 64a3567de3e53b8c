/*
 * Jackson type token for Map<String, Any?>, kept at runtime through subclassing.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class ReadMapTypeReference : TypeReference<Map<String, Any?>>()
