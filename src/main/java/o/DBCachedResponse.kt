package o

/**
 * equality and hashing compare all four fields, the response text included.
 */
data class DBCachedResponse (
        var endPoint: String = "",
        var appEIDPID: String = "",
        val paramsHash: Int = 0,
        val responseJson: String? = null
)
