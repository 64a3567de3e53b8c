/*
 * Same Map<String, Any?> Jackson type token as MapTypeReference, as a separate class.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class MapTypeReferenceAlt : TypeReference<Map<String, Any?>>()
