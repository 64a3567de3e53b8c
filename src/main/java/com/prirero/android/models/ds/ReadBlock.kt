package com.prirero.android.models.ds

import common.Logger as ErrorLogger

import common.ApiClient

/**
 * Issues a GET request to the endpoint; the response is discarded and failures are logged.
 */
class ReadBlock(
    private val mapper: ApiClient,
    private val endpoint: String,
    private val additionalHeaders: Map<String, String>,
    private val cache: Boolean
) {

    suspend fun run() {
        try {
            // The response body is dropped; only the request's side effects matter here.
            mapper.request("GET", endpoint, headers = additionalHeaders, useCache = cache)
        } catch (e: Exception) {
            // Every Exception is caught and only logged, so a failed request never reaches the
            // caller.
            ErrorLogger.log(e)
        }
    }

}
