package o

import common.Logger

class GetRequestLambda(
    private val mapper: ApiClient,
    private val path: String,
    private val params: Map<String, Any>,
    private val flag: Boolean
) {
    suspend operator fun invoke() {
        // The response is discarded, and any Exception is logged rather than passed to the caller.
        try {
            mapper.request("GET", path, null, params, flag)
        } catch (e: Exception) {
            Logger.log(e)
        }
    }
}
