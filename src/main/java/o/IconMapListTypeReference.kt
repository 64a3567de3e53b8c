/*
 * Captures List<Map<String, Any?>> at runtime so Jackson can decode icon map lists.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class IconMapListTypeReference : TypeReference<List<Map<String, Any?>>>()
