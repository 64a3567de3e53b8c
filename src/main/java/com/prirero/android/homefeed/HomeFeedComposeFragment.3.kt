package com.prirero.android.homefeed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.models.navdoc.BlocksListNavDoc
import o.BooleanFlag

/**
 * Typed on BlocksListNavDoc, so the navigation document this fragment receives is always a
 * blocks-list document.
 */
class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

    // Remembered once for the composition; later argument changes do not recreate the connection.
    @Composable
    private fun collapsingToolbarConnection(
        collapsingTitleState: BooleanFlag<Float>,
        collapsingToolbarMinHeight: Float,
    ) = remember { CollapsingToolbarConnection(collapsingTitleState, collapsingToolbarMinHeight) }
}
