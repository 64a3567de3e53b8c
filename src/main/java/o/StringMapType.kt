/*
 * Type token that tells the mapper to convert values into string-keyed maps.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class StringMapType : TypeReference<Map<String, Any?>>()
