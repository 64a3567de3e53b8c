/*
 * Jackson type token for Map<String, Any?>; used when parsing observed cached responses.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class AttributeMapTypeReference : TypeReference<Map<String, Any?>>()
