/*
 * Draws the session details body: each composition reads the fragment view model's current state
 * value and hands it to the fragment's SessionDetailsContent.
 */
package com.prirero.android.offline.sessiondetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal class SessionDetailsBodyContent(
    private val fragment: SessionDetailsFragment,
) {

    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        fragment.SessionDetailsContent(state = fragment.viewModel.state.value)
    }
}
