package com.prirero.android.fragments.conversation

import common.ApiClient
import common.ErrorReporter

class ConversationNavLoad5(
    private val mapper: ApiClient,
    private val url: String,
    private val params: Map<*, *>,
    private val flag: Boolean,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun load() {
        // The response is discarded; any failure is only reported, never rethrown.
        try {
            mapper.send("GET", url, headers = params, flag = flag)
        } catch (exception: Exception) {
            ErrorReporter.write(exception)
        }
    }
}
