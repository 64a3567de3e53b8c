/*
 * Carries the full List<Map<String, Any>> type through erasure so Jackson can deserialize into it.
 */
package loaders

import com.fasterxml.jackson.core.type.TypeReference

internal class TelemetryErrorSourceListType : TypeReference<List<Map<String, Any>>>()
