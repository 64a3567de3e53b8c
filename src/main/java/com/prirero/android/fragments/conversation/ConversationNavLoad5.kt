/*
 * Fires a GET request for its side effects and discards the result; any exception is passed to the
 * reporter and swallowed, so load does not throw.
 */
package com.prirero.android.fragments.conversation

import common.ApiClient
import common.Logger as ErrorReporter

class ConversationNavLoad5(
    private val mapper: ApiClient,
    private val url: String,
    private val params: Map<*, *>,
    private val flag: Boolean,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun load() {
        try {
            mapper.read("GET", url, null, params, flag)
        } catch (exception: Exception) {
            ErrorReporter.write(exception)
        }
    }
}
