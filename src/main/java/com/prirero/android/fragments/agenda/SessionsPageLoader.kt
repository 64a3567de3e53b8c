package com.prirero.android.fragments.agenda

import com.prirero.android.models.result.NetworkResult
import core.EventRepository

/**
 * POSTs the sessions query of one agenda page ([params]: the day's page, search and filters) to [url]
 * and hands back the server's answer, whose "response" holds the page's rows.
 */
internal suspend fun EventRepository.loadSessionsPage(
    url: String,
    params: Map<String, Any?>,
    headers: Map<String, String>
): NetworkResult<Any> = postData(url, params.filterValues { it != null }, headers)
