/*
 * Jackson type token for reading JSON into a String-keyed map of values.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class MapTypeReference : TypeReference<Map<String, Any>>()
