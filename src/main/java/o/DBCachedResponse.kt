package o

/**
 * equality and hashing compare all four fields, the response text included.
 */
data class DBCachedResponse (
        var endPoint: String = "",
        var appEIDPID: String = "",
        val paramsHash: Int = 0,
        val responseJson: String? = null
) {
    // The stored answer under the names the attribute-store callers give it
    val json: String? get() = responseJson
    val body: String? get() = responseJson
    val value: String? get() = responseJson
    val text: String? get() = responseJson
    fun text(): String? = responseJson
    fun jsonString(): String? = responseJson
}
