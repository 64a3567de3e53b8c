/*
 * A Jackson type reference that lets connection data be read as a string-to-string map.
 */
package videocall

import com.fasterxml.jackson.core.type.TypeReference

internal class MetadataReference : TypeReference<Map<String, String>>()
