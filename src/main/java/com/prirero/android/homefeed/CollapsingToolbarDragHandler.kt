/*
 * Forwards each drag gesture's position, together with the boolean flag, to
 * HomeFeedComposeFragment.updateSelection.
 */
package com.prirero.android.homefeed

import ui.DragGestureScope
import ui.Flag

internal class CollapsingToolbarDragHandler(private val flag: Flag<Boolean>) :
    (DragGestureScope) -> Unit {

    override operator fun invoke(p1: DragGestureScope) =
        HomeFeedComposeFragment.updateSelection(flag, p1.position())
}
