/*
 * Draws the session details chip in the given colors; tapping its icon navigates up from the
 * fragment.
 */
package com.prirero.android.offline.sessiondetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import o.SessionDetailsChip

internal class SessionDetailsChipContent(
    private val color: Color,
    private val contentColor: Color,
    private val fragment: SessionDetailsFragment,
) {

    @Composable
    operator fun invoke() {
        // Each composition builds a fresh SessionDetailsNavigateUp around the same fragment.
        SessionDetailsChip(
            text = "",
            color = color,
            contentColor = contentColor,
            onIconTap = SessionDetailsNavigateUp(fragment),
        )
    }
}
