/*
 * Captures Map<String, Any?> as a Jackson type token, keeping generics past erasure.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class MapTypeReference : TypeReference<Map<String, Any?>>()
