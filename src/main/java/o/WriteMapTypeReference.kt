/*
 * Jackson type token for Map<String, Any?>; subclassing keeps its type argument.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class WriteMapTypeReference : TypeReference<Map<String, Any?>>()
