/*
 * Handles a text-padding event by clearing the tab slots when present and submitting the shared
 * query through ViewStarter.submitQuery.
 */
package com.prirero.android.homefeed

import o.TabSlots
import ui.ThumbTextPadding
import ui.ViewStarter

internal class CollapsingToolbarCloseAction(
    private val slots: TabSlots?,
    private val starter: ViewStarter,
    private val holder: HomeFeedComposeFragment.BlocksListStateHolder
) : (ThumbTextPadding.Event) -> Unit {

    override operator fun invoke(p1: ThumbTextPadding.Event) {
        slots?.clear()
        // The query is read when the event fires, so this submits whatever was stored last.
        ViewStarter.submitQuery(starter, holder.query.value)
    }
}
