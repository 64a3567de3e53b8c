/*
 * Stores each received string as the shared query, replacing the previous value, including when
 * the string is empty.
 */
package com.prirero.android.homefeed

internal class CollapsingToolbarQueryHandler(private val holder: HomeFeedComposeFragment.BlocksListStateHolder) :
    (String) -> Unit {

    override operator fun invoke(p1: String) {
        holder.query.value = p1
    }
}
