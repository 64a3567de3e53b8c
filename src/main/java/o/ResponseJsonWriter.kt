package o

class ResponseJsonWriter(private val map: Map<String, Any>?, private val repository: DataRepository) {

    // Serializes the "response" entry to JSON, converting its rows first when it holds a list of them.
    suspend operator fun invoke(): String? {
        var data = map?.get("response")
        if (data != null) {
            // For a map holding a rows list, only the converted rows are serialized, and its other
            // keys are dropped.
            data = if (data is Map<*, *> && data["rows"] is List<*>) {
                DataRepository.mapRows(data["rows"] as List<Map<String, Any>>)
            } else if (data is List<*>) {
                DataRepository.mapRows(data as List<Map<String, Any>>)
            } else {
                data
            }

            val mapper = DataRepository.objectMapper.writeValueAsString(data)

            return mapper
        }
        // Null when the map is absent or has no response entry.
        return null
    }
}
