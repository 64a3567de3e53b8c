/*
 * Declares the Jackson type token for a list of string-keyed maps.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class SourceListPostTypeReference : TypeReference<List<Map<String, Any?>>>()
