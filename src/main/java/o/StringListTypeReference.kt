/*
 * Captures List<String> at runtime so Jackson can deserialize lists of strings.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class StringListTypeReference : TypeReference<List<String>>()
