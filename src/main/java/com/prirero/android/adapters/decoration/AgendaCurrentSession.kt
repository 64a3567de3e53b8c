package com.prirero.android.adapters.decoration

import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter

/**
 * The id of the loaded session running now, or else of the next one to start; null when every loaded
 * session is over (or none has times). The agenda marks it with its divider and scrolls to it.
 */
fun findCurrentOrNextSessionId(adapter: AgendaDayRecyclerAdapter, now: Long = System.currentTimeMillis() / 1000): String? {
    val rows = adapter.snapshot().items
    val current = rows.firstOrNull { row ->
        val start = row.startTs
        val end = row.endTs
        start != null && end != null && start <= now && now < end
    }
    return (current ?: rows.firstOrNull { row -> (row.startTs ?: Long.MIN_VALUE) > now })?.id
}

fun AgendaDayRecyclerAdapter.findCurrentOrNextSessionId(): String? = findCurrentOrNextSessionId(this)
